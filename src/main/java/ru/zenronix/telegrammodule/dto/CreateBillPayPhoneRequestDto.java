package ru.zenronix.telegrammodule.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Запрос для создания ручного платежа у абонента по телефону
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CreateBillPayPhoneRequestDto {
	/**
	 *номер телефона в формате АОН
	 */
	private String aonPhone;
	/**
	 *номер телефона в формате Абонента
	 */
	private String abonentPhone;
	/**
	 *коментарий к платежу
	 */
	private String note;

}
