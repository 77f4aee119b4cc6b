/*
 * Holds the fields of one call record as a Lombok data class. Lombok generates getters, setters,
 * equals, hashCode and toString over all fields. There is an empty constructor for setter-based
 * filling and one taking every field in declaration order.
 */
package ru.zenronix.telegrammodule.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class CallDto {
    private Long id;
    private String aonPhone;
    private String callPhone;
    /**
     * Boolean wrappers here can be null, which stays distinct from false.
     */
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
    private Long userLoginId;
    private Long operatorId;
    /**
     * A BigDecimal keeps the limit exact, with no binary rounding.
     */
    private BigDecimal limitSum;
    private Long regionId;
    private Long receiveId;
    private Boolean fAutoHeader;
    private Date completed;
    private Boolean fAvance;
}
