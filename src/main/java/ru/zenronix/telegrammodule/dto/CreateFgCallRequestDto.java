/*
 * Mutable holder of three Long ids and two phone strings, with Lombok-generated accessors.
 */
package ru.zenronix.telegrammodule.dto;

import lombok.Data;

@Data
public class CreateFgCallRequestDto {
    private Long callId;
    private Long fgAbonentId;
    private Long fgPlaceId;
    private String aonPhone;
    private String callPhone;
}
