/*
 * Mutable message-update holder with Lombok accessors, equals, hashCode, toString and both
 * constructors.
 */
package ru.zenronix.telegrammodule.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class
UpdateMsgMessageDto {
    private Long id = null;
    private String note;
    private Long serviceId;
    private Long serialNo;
    private String notification;
    private Integer copyDestId = null;
    /**
     * Primitive, so it is false after the empty constructor unless set.
     */
    private boolean fSendRequest;
    private String msgText;
    private MsgTelexDto telex;
}
