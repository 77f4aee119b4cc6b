/*
 * Holds tariff data as a plain mutable object. Lombok generates accessors, equals, hashCode,
 * toString, an empty constructor and a constructor taking every field in declaration order, so
 * reordering fields changes that constructor's signature.
 */
package ru.zenronix.telegrammodule.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.zenronix.telegrammodule.entity.coretlx.VocMsgtype;
import ru.zenronix.telegrammodule.entity.coretlx.VocUnit;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class RequestBillTariffDto {
    private Long id;
    private String name;
    private BigDecimal profit;
    private BigDecimal nds;
    private Date closed;
    private VocUnit unit;
    private Date created;
    private Date changed;
    private Date opened;
    private BillServiceDto defService;
    private VocMsgtype msgtype;
    private Long operatorId;
    private Long externalId;
    /**
     * Primitive, so it is false unless set, and Lombok names its getter isSubtractNds.
     */
    private boolean subtractNds;
    private String telexHi;
    private String telexLo;

}
