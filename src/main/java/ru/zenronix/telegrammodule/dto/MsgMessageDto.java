/*
 * Immutable, serializable carrier for one message and its chunks; Lombok's @Value makes every
 * field private and final and generates getters, an all-arguments constructor in declaration
 * order, equals, hashCode and toString.
 */
package ru.zenronix.telegrammodule.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Value;

@Value
public class MsgMessageDto implements Serializable {
    Long id;
    String note;
    Date created;
    Date closed;
    Long units;

    String terminal;
    BigDecimal cost;
    BigDecimal extracost;
    BigDecimal ndscost;
    Integer msgtypeId;

    BigDecimal ourCost;
    BigDecimal ourNds;
    BigDecimal discount;
    BigDecimal discountExtra;
    Date changed;

    String notification;
    /**
     * Primitive flags can never be null, unlike the boxed ids, and Lombok names their getters in
     * the isFRequest form.
     */
    boolean fRequest;
    Integer copyDestId;
    boolean fSendRequest;

    Long parentId;
    boolean fMessageCopy;
    boolean fAutoHeader;
    boolean fForward;
    Long tlgplaceNo;

    String fgnote;
    BigDecimal tarifCost;
    BigDecimal extraCost;
    BigDecimal ndsCost;

    List<MsgChunkDto> msgChunk;

}
