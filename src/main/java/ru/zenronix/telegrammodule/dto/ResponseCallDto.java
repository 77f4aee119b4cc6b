/*
 * Carries one call record together with the contract, abonent and billing details tied to it, as a
 * plain data object for responses; it has no logic of its own beyond what Lombok generates.
 */
package ru.zenronix.telegrammodule.dto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.zenronix.telegrammodule.entity.coretlx.BillAbocharge;
import ru.zenronix.telegrammodule.entity.type.Restriction;

/**
 * Lombok generates accessors, equals, hashCode, toString, both constructors and a builder; the
 * all-args constructor takes fields in declaration order, so reordering fields changes its
 * signature.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ResponseCallDto {

    private Long id;
    private String aonPhone;
    private String callPhone;
    private Boolean reverseCall;
    private String abonentId;
    private Long contractId;
    private String contractNo;
    private Long fgplaceId;
    private Long fgabonentId;
    private Date created;
    private Date changed;
    private Date closed;
    private String inn;
    private String kpp;
    private String name;
    private String address;
    private String jAddress;
    private String payPhone;
    private String phoneTown;
    private Boolean chargeNds;
    private String fgplaceNum;
    private Long cdrCallId;
    private String keyWord;
    private Long operatorId;
    private BigDecimal limitSum;
    private Long regionId;
    private Long receiveId;
    private Boolean fAutoHeader;
    private Date completed;
    private Boolean fAvance;
    private Set<BillAbocharge> billAbocharges;
    /**
     * Only the no-argument constructor starts this list empty; the builder and all-args
     * constructor store whatever value they receive, including null.
     */
    private List<Restriction> restrictions = new ArrayList<>();

}
