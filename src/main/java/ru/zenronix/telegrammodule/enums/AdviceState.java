/*
 * Advice states, each carrying a fixed integer from 1 to 9 in declaration order, which getValue
 * returns.
 */
package ru.zenronix.telegrammodule.enums;

public enum AdviceState {   
    ADVICE_STATE_COPY (1),
    ADVICE_STATE_SENDED (2),
    ADVICE_STATE_NOTSENDED (3),
    ADVICE_STATE_WAIT_NOTIFICE (4),
    ADVICE_STATE_WAIT_REQUEST (5),
    ADVICE_STATE_WAIT_RESPONSE (6),
    ADVICE_STATE_TIMEOUT (7),
    ADVICE_STATE_RECEIVED (8),
    ADVICE_STATE_COMPLETE (9);

    private final int value;

    public int getValue() {
        return this.value;
    }

    private AdviceState(int value) {
        this.value = value;
    }
}
