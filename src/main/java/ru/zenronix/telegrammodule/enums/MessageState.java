/*
 * Message states, each with a fixed integer code; the codes jump from 6 to 9, so read them with
 * getValue, not ordinal().
 */
package ru.zenronix.telegrammodule.enums;

public enum MessageState {
    MSG_STATE_POCKET(1),
    MSG_STATE_EDIT(2),
    MSG_STATE_QUEUE(3),
    MSG_STATE_SEND(4),
    MSG_STATE_DELIVERED(5),
    MSG_STATE_ERROR(6),
    MSG_STATE_DROPPED(9),
    MSG_STATE_PAYMENT(10);

    private final int value;

    public int getValue() {
        return this.value;
    }

    private MessageState(int value) {
        this.value = value;
    }

}
