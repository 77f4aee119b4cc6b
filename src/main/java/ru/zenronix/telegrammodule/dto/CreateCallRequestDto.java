/*
 * Lombok @Data holder with only the implicit empty constructor. Primitive reverseCall starts
 * false, and the other fields start null.
 */
package ru.zenronix.telegrammodule.dto;

import lombok.Data;

@Data
public class CreateCallRequestDto {
    private Long callId;
    private String aonPhone;
    private String callPhone;
    private boolean reverseCall;
    private Long regionId;
    private String contractNumber;
}
