package ru.zenronix.telegrammodule.entity.coretlx;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import ru.zenronix.telegrammodule.entity.AdvertReleases;

/**
 * Flat serializable view of MsgAdvert with message and rubric values copied in. Instances are
 * built through the builder, which has no no-argument constructor.
 */
@Builder
@Getter
@Setter
@ToString
public class MsgAdvertDto implements Serializable {
    Long id;
    Long messageId;
    String messageNote;
    Long messageUnits;
    BigDecimal messageCost;
    Long destRubricId;
    String destRubricName;
    AdvertReleases release;
}
