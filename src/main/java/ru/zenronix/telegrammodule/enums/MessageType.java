/*
 * Message types, each pairing an integer code with a human-readable Russian description returned
 * by getDescription.
 */
package ru.zenronix.telegrammodule.enums;

public enum MessageType {
    TELEX(1,"Телеграмма"),
    ADVERT(2, "Рекламное сообщение"),
    FTELEX(3, "Международная телеграмма"),
    TLXCOPY(4, "Автоматическая копия телеграммы"),
    TLXADVICE(5, "Автоматический запрос уведомления"),
    /**
     * SERVICE has code 10, not 6, so its ordinal and value differ; lookups by number must compare
     * getValue.
     */
    SERVICE(10, "Служебная переписка");

    private final int value;
    private final String description;

    public int getValue() {
        return this.value;
    }
    public String getDescription() {
        return this.description;
    }
    
    private MessageType(int value,String description) {
        this.value = value;
        this.description = description;
    }
}
