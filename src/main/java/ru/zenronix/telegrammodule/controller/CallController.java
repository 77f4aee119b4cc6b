package ru.zenronix.telegrammodule.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.modelmapper.ModelMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

import ru.zenronix.telegrammodule.beans.CurrentCall;
import ru.zenronix.telegrammodule.dto.CallRequestDto;
import ru.zenronix.telegrammodule.dto.CreateCallRequestDto;
import ru.zenronix.telegrammodule.dto.CreateFgCallRequestDto;
import ru.zenronix.telegrammodule.dto.ResponseCallDto;
import ru.zenronix.telegrammodule.service.CallService;

/**
 * Call controller
 */
@RestController
@RequestMapping(value = "/calls")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "Calls")
public class CallController {

    /**
     * Every handler below logs through this one class-level logger.
     */
    private static Logger logger = LoggerFactory.getLogger(CallController.class.getName());

    /**
     * Holds the one active call that every handler here checks, replaces or clears.
     */
    @Autowired
    @Qualifier("currentCall")
    private CurrentCall currentCall;

    @Autowired
    private CallService callService;

    @Autowired
    private ModelMapper modelMapper;

    /**
     * Обработчик запроса на регистрацию нового входящего телефонного вызова.
     *
     * @param callDto : A new incoming call details
     * @return response entity
     */
    @Operation(summary = "Регистрация нового входящего телефонного вызова")
    @ResponseBody
    @PostMapping(value = "/create", produces = "application/json")
    public ResponseEntity<ResponseCallDto> saveCall(@RequestBody CreateCallRequestDto callDto) {
        CallRequestDto callRequestDto = modelMapper.map(callDto, CallRequestDto.class);
        // only one active call at a time; a new one is rejected until the current one is dropped
        if (currentCall.getCall() != null) {
            logger.info("The Call is already active, drop current call and try again ...");
            return ResponseEntity.status(HttpStatus.CONFLICT).build();
        }
        // false is the only difference from saveFgCall, which passes true. The body returned is
        // the same object just stored as the current call.
        currentCall.setCall(callService.createCall(callRequestDto, false));
        return ResponseEntity.ok(currentCall.getCall());
    }

    /**
     * Обработчик запроса на регистрацию нового входящего телефонного вызова.
     *
     * @param callDto : A new incoming call details
     * @return response entity
     */
    @Operation(summary = "Регистрация нового входящего телефонного вызова")
    @ResponseBody
    @PostMapping(value = "/fg/create", produces = "application/json")
    public ResponseEntity<ResponseCallDto> saveFgCall(@RequestBody CreateFgCallRequestDto callDto) {
        CallRequestDto callRequestDto = modelMapper.map(callDto, CallRequestDto.class);
        // only one active call at a time; a new one is rejected until the current one is dropped
        if (currentCall.getCall() != null) {
            logger.info("The FgCall is already active, drop current call and try again ...");
            return ResponseEntity.status(HttpStatus.CONFLICT).build();
        }
        currentCall.setCall(callService.createCall(callRequestDto, true));
        return ResponseEntity.ok(currentCall.getCall());
    }

    /**
     * Обработчик запроса на завершение телефонного вызова.
     *
     * @return response entity
     */
    @Operation(summary = "Завершение текущего телефонного вызова")
    @ResponseBody
    @PutMapping(value = "/complete", produces = "application/json")
    public ResponseEntity dropCall() {
        // The service is called even when no call is active, so it may receive null here.
        ResponseEntity re = callService.dropCall(currentCall.getCall());
        // The slot is cleared whatever status the service returned, so a failed drop still lets
        // the next create succeed.
        currentCall.setCall(null);
        return re;
    }
}
