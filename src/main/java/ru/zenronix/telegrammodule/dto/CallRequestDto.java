package ru.zenronix.telegrammodule.dto;

import lombok.Data;

/**
 * Данные регистрации звонка
 */
@Data
public class CallRequestDto {
	/**
	 * Номер полученного звонка
	 */
	private Long callId;
	/**
	 * Номер телефона который указан в АОН
	 */
	private String aonPhone;
	/**
	 * Номер телефона вызова
	 */
	private String callPhone;
	/**
	 * Признак обратного звонка
	 */
	private boolean reverseCall;
	/**
	 * ID региона
	 */
	private Long regionId;
	/**
	 * Номер договора
	 */
	private String contractNumber;
	/**
	 * ID записи абонента
	 */
	private Long fgAbonentId;
	/**
	 * ID записи места абонента
	 */
	private Long fgPlaceId;

}
