package ru.zenronix.telegrammodule.dto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.zenronix.telegrammodule.entity.coretlx.MsgAdvert;
import ru.zenronix.telegrammodule.entity.coretlx.MsgState;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MsgMessageFullDto {
    private Long id;

    // Текст телеграммы
    private String note;

    // Время и дата создания
    private Date created;

    // Время и дата закрытия
    private Date closed;

    // Оператор, принявший телеграмму
    private Long operatorId;

    // Кол-во слов (символов) в телеграмме
    private Long units;

    // Канал связи, по которому принята/передана телеграмма
    private String terminal;

    // Информация об услуге
    private BillServiceDto service;

    // Стоимость телеграммы
    private BigDecimal cost;

    // Стоимость доп.опций
    private BigDecimal extracost;

    // Стоимость НДС
    private BigDecimal ndscost;

    // Тип телеграммы
    private Integer msgtypeId;

    // Стоимость
    private BigDecimal ourCost;

    // Стоимость НДС
    private BigDecimal ourNds;

    private BigDecimal discount;

    private BigDecimal discountExtra;

    private Date changed;

    // Информация о звонке
    private CallDto call;

    private String notification;

    /**
     * Primitive flags default to false and are never null; Lombok names their getters isFRequest
     * and so on.
     */
    private boolean fRequest;

    private Integer copyDestId;

    private boolean fSendRequest;

    private Long parentId;

    private boolean fMessageCopy;

    private boolean fAutoHeader;

    private boolean fForward;

    private Long tlgplaceNo;

    private String fgnote;

    private BigDecimal tarifCost;

    /**
     * This and ndsCost differ from extracost and ndscost only by case, so each pair has separate
     * accessors.
     */
    private BigDecimal extraCost;

    private BigDecimal ndsCost;

    private List<ChunkDto> chunks;

    private MsgState state;

    private MsgAdvert advert;

    private MsgTelexDto telex;
}
