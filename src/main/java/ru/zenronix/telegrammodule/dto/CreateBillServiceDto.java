package ru.zenronix.telegrammodule.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Запрос на добавление услуги оплаты
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CreateBillServiceDto {
	/**
	 * наименование услуги
	 */
	private String name;
	/**
	 * ссылка на тариф
	 */
	private Long tariffId;
	/**
	 * начальная метка
	 */
	private String startLabel;
	/**
	 * конечная метка
	 */
	private String endLabel;
}
