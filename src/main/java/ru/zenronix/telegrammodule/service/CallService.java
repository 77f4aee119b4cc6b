package ru.zenronix.telegrammodule.service;

import org.springframework.http.ResponseEntity;

import ru.zenronix.telegrammodule.dto.CallRequestDto;
import ru.zenronix.telegrammodule.dto.ResponseCallDto;

public interface CallService {

    /**
     * Registers an incoming call of the signed-in operator.
     *
     * @param dto - the call's details
     * @param fg  - a call from a post office
     * @return - the stored call
     */
    ResponseCallDto createCall(CallRequestDto dto, boolean fg);

    /**
     * Completes the call.
     *
     * @param call - the current call, null when none is active
     * @return - 200, or 404 when no call is active
     */
    ResponseEntity dropCall(ResponseCallDto call);
}
