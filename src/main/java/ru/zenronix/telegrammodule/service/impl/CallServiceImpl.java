/*
 * Records calls for the signed-in operator and later stamps their completion time. createCall
 * copies the request into a new MsgCall and resolves the pay phone from the AON number. It then
 * fills fixed flags and, for post-office calls, adds place and abonent data. Finally it saves the
 * row and maps it to the response type. dropCall reloads the stored call by the id of the object
 * it is given and saves it with a completion time.
 */
package ru.zenronix.telegrammodule.service.impl;

import java.util.Date;

import org.modelmapper.ModelMapper;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

import ru.zenronix.telegrammodule.dto.CallRequestDto;
import ru.zenronix.telegrammodule.dto.ResponseCallDto;
import ru.zenronix.telegrammodule.entity.coretlx.BillPayPhone;
import ru.zenronix.telegrammodule.entity.coretlx.MsgCall;
import ru.zenronix.telegrammodule.repository.BillPayPhoneRepository;
import ru.zenronix.telegrammodule.repository.MsgCallRepository;
import ru.zenronix.telegrammodule.repository.VocFgabonentRepository;
import ru.zenronix.telegrammodule.service.CallService;
import ru.zenronix.telegrammodule.service.OperatorService;

@Service
public class CallServiceImpl implements CallService {

    private final MsgCallRepository callRepository;
    private final BillPayPhoneRepository payPhoneRepository;
    private final VocFgabonentRepository fgabonentRepository;
    private final OperatorService operatorService;
    private final ModelMapper modelMapper;

    public CallServiceImpl(MsgCallRepository callRepository, BillPayPhoneRepository payPhoneRepository, VocFgabonentRepository fgabonentRepository, OperatorService operatorService, ModelMapper modelMapper) {
        this.callRepository = callRepository;
        this.payPhoneRepository = payPhoneRepository;
        this.fgabonentRepository = fgabonentRepository;
        this.operatorService = operatorService;
        this.modelMapper = modelMapper;
    }

    @Override
    public ResponseCallDto createCall(CallRequestDto dto, boolean fg) {
        MsgCall call = new MsgCall();
        call.setCdrCallId(dto.getCallId());
        call.setAonPhone(dto.getAonPhone());
        call.setCallPhone(dto.getCallPhone());
        call.setReverseCall(dto.isReverseCall());
        call.setRegionId(dto.getRegionId());
        call.setContractNo(dto.getContractNumber());
        // the abonent's phone registered for this AON, else the AON phone itself
        BillPayPhone payPhone = payPhoneRepository.findByAonPhone(dto.getAonPhone());
        // For example, AON 4951234567 registered with abonent phone 4957654321 gives 4957654321;
        // with no registration the call keeps 4951234567.
        call.setPayPhone(payPhone != null ? payPhone.getAbonentPhone() : dto.getAonPhone());
        // getOperatorId reads the current security context, so this must run inside an
        // authenticated request.
        call.setOperatorId(operatorService.getOperatorId());
        call.setCreated(new Date());
        // New calls start with chargeNds, fAutoHeader and fAvance all false; only the post-office
        // branch below may change fAutoHeader.
        call.setChargeNds(false);
        call.setfAutoHeader(false);
        call.setfAvance(false);
        // Without fg, any post-office ids in the request are ignored.
        if (fg) {
            call.setFgabonentId(dto.getFgAbonentId());
            call.setFgplaceId(dto.getFgPlaceId());
            // An unknown abonent id leaves fAutoHeader false and receiveId unset, without an
            // error.
            if (dto.getFgAbonentId() != null) {
                fgabonentRepository.findById(dto.getFgAbonentId()).ifPresent(fgabonent -> {
                    call.setfAutoHeader(fgabonent.getFAutoHeader());
                    call.setReceiveId(fgabonent.getReceiveId());
                });
            }
        }
        // The response is built from the object that save returns, so values the store fills in
        // are included.
        return modelMapper.map(callRepository.save(call), ResponseCallDto.class);
    }

    @Override
    public ResponseEntity dropCall(ResponseCallDto call) {
        if (call == null) {
            return ResponseEntity.notFound().build();
        }
        // An id with no stored call throws NoSuchElementException from orElseThrow instead of
        // returning 404.
        MsgCall stored = callRepository.findById(call.getId()).orElseThrow();
        stored.setCompleted(new Date());
        callRepository.save(stored);
        return ResponseEntity.ok().build();
    }
}
