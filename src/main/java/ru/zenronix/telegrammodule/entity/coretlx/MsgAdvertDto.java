package ru.zenronix.telegrammodule.entity.coretlx;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import ru.zenronix.telegrammodule.entity.AdvertReleases;

/**
 * Flat serializable view of MsgAdvert with message and rubric values copied in, built through the
 * builder or read from a JSON body.
 */
@Builder
@NoArgsConstructor
@AllArgsConstructor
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
