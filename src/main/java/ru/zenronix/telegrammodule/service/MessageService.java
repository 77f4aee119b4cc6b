/*
 * Declares the message operations: the archive search by page with optional filters, sending the
 * queue, dropping queued or payment messages, editing and saving the current message, charging,
 * and post-office notes.
 */
package ru.zenronix.telegrammodule.service;

import java.util.Date;
import java.util.List;

import org.springframework.http.ResponseEntity;

import ru.zenronix.telegrammodule.dto.ChargeDto;
import ru.zenronix.telegrammodule.dto.MessagesDto;
import ru.zenronix.telegrammodule.dto.ResponseCallDto;
import ru.zenronix.telegrammodule.dto.UpdateMsgMessageDto;
import ru.zenronix.telegrammodule.entity.coretlx.MsgMessage;

public interface MessageService {

    /**
     * Both drop methods take a message id and answer with the affected message wrapped in an HTTP
     * response.
     */
    ResponseEntity<MsgMessage> dropMessageFromQueueByMessageId(Long messageId);

    ResponseEntity<MsgMessage> dropPaymentMessage(Long messageId);

    void sendQueue();

    /**
     * This overload lacks the pay phone, post-office place, receive and advance filters that the
     * next one adds.
     */
    MessagesDto getMessagesByParams(Integer pageNumber, Integer size, Long operatorId, Date dateFrom, Date dateTo,
                                    Integer tariffId, Integer stateId, Integer regionId);

    MessagesDto getMessagesByParams(Integer pageNumber, Integer size, Long operatorId, Date dateFrom, Date dateTo,
                                    Integer tariffId, Integer stateId, Integer regionId, String payPhone,
                                    Long fgPlaceId, Long receiveId, Boolean isAdvance);

    String getNoPermissionsReasonByMessageTypeId(Integer messageTypeId, ResponseCallDto call);

    /**
     * updateMessage and setCurrentFgNoteForMessage may throw checked exceptions that callers must
     * handle or declare.
     */
    ResponseEntity<MsgMessage> updateMessage(UpdateMsgMessageDto dto) throws Exception;

    ResponseEntity<MsgMessage> saveCurrentMessage();

    List<ChargeDto> chargeMessage();

    void sendPaymentMessage(Long messageId);

    /**
     * setFgNoteForMessage names its message by id, while setCurrentFgNoteForMessage takes none and
     * works on the message held as current.
     */
    void setFgNoteForMessage(Long messageId, String fgNote);

    void setCurrentFgNoteForMessage(String fgNote) throws Exception;

    MsgMessage calcMessageCharge(MsgMessage message);
}
