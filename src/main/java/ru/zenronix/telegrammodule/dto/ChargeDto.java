package ru.zenronix.telegrammodule.dto;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.zenronix.telegrammodule.entity.coretlx.BillPrice;

/**
 * представляет описание стоимости
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ChargeDto {
    /**
     * описание тарифа
     */
    private BillPrice billPrice;
    /**
     * стоимость
     */
    private BigDecimal cost;
    /**
     * экстра
     */
    private BigDecimal extra;
    /**
     * счетчик кол-ва unit-ов
     */
    private long cntUnits;
    /**
     * сообщения
     */
    private long msg;


}
