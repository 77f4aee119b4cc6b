/*
 * A fixed set of named outcomes, each carrying one human-readable Russian message returned by
 * getValue; unlike the other enums in this package, the value is text, not an integer code, so
 * there is no numeric mapping to keep stable, only the constant names and their wording.
 */
package ru.zenronix.telegrammodule.enums;

public enum PermissionsDescription {
    NO_ABONENTS_ACCOUNT("Не найден лицевой счет абонента"),
    POST_DEPTS_MESSAGES_IS_BANNED("Прием объявлений от отделений почтовой связи невозможен"), 
    UNKNOWN_MESSAGE_TYPE("Неизвестный тип сообщения"),
    FAR_ABROAD_IS_BANNED("Прием телеграмм в дальнее зарубежье по телефону невозможен"),
    CONTRACT_TELEGRAMS_IS_UNAVAILABLE("Запрет приема телеграмм по договору"),
    BILLING_CONNECTION_ERROR("не удалось обратиться к БД АСР или в БД возникла ошибка"),
    BILLING_NO_ABONENT_ERROR("абонент не найден в БД АСР"),
    SERVICE_IS_UNAVAILABLE_DUE_TO_TARIFF("услуга недоступна для тарифного плана абонента"),
    SERVICE_IS_UNAVAILABLE_DUE_TO_STANDART("услуга/информация не предоставляется абонентам данного стандарта"),
    SERVICE_IS_UNAVAILABLE_BY_UNKNOWN_REASON("услуга запрещена БД АСР по неизвестной причине"),
    CONTRACT_AD_IS_UNAVAILABLE("Запрет приема рекламных сообщений по договору"),
    CAN_NOT_RECOGNIZE_ABONENT("Невозможно определить абонента");

    /**
     * The message text is set once per constant by the private constructor and never changes.
     */
    private final String value;

    public String getValue() {
        return this.value;
    }

    private PermissionsDescription(String value) {
        this.value = value;
    }
}
