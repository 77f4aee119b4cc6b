/*
 * Text unit kinds CHARS and WORDS, with integer codes 1 and 2 returned by getValue.
 */
package ru.zenronix.telegrammodule.enums;

public enum TextUnitType {
    CHARS(1),
    WORDS(2);

    private final int value;

    public int getValue() {
        return this.value;
    }

    private TextUnitType(int value) {
        this.value = value;
    }
}
