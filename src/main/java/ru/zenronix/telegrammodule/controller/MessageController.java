/*
 * Exposes message (telegram) operations over HTTP and hands almost all of the work to
 * MessageService. The list endpoints share one path: each calls getMessagesByParams, either with
 * the caller's filters or with a fixed first page of 20 and a fixed state. The queue and pocket
 * lists also pass the current operator's id from OperatorService. Lookups of states, a single
 * message and a single chunk go straight to repositories. Create, save, send, drop and FGNOTE
 * updates go through the service, which for the "current" endpoints works on a message it tracks
 * itself. The drop endpoints require the ADMIN role through method security.
 */
package ru.zenronix.telegrammodule.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.modelmapper.ModelMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import ru.zenronix.telegrammodule.beans.CurrentCall;
import ru.zenronix.telegrammodule.dto.MessagesDto;
import ru.zenronix.telegrammodule.dto.UpdateMsgMessageDto;
import ru.zenronix.telegrammodule.entity.coretlx.MsgChunk;
import ru.zenronix.telegrammodule.entity.coretlx.MsgMessage;
import ru.zenronix.telegrammodule.entity.coretlx.VocMsgState;
import ru.zenronix.telegrammodule.enums.MessageState;
import ru.zenronix.telegrammodule.repository.MsgChunkRepository;
import ru.zenronix.telegrammodule.repository.MsgMessageRepository;
import ru.zenronix.telegrammodule.repository.VocMsgStateRepository;
import ru.zenronix.telegrammodule.service.MessageService;
import ru.zenronix.telegrammodule.service.OperatorService;

@RestController
@RequestMapping("/")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "Messages")
public class MessageController {
    /**
     * Fixed paging for the queue, pocket and payment queue lists; the values match the defaults of
     * the page and size parameters of getMessages, so these lists always request the first page of
     * 20.
     */
    static final Integer PAGE_SIZE = 20;
    static final Integer PAGE_NUMBER = 0;
    /**
     * The repositories serve plain lookups that need no service logic.
     */
    @Autowired private MsgMessageRepository msgMessageRepository;
    @Autowired private MsgChunkRepository msgChunkRepository;
    @Autowired private VocMsgStateRepository vocMsgStateRepository;

    @Autowired private MessageService messageService;
    @Autowired private OperatorService operatorService;

    /**
     * Supplies the call that is passed to the permission check.
     */
    @Autowired private CurrentCall currentCall;

    private ModelMapper modelMapper;

    public MessageController(ModelMapper modelMapper) {
        this.modelMapper = modelMapper;
    }

    @Operation(summary = "Получить список статусов телеграмм (OPER_ARCHIVE_PKG.MSGSTATE_SEL)")
    @GetMapping(value = "/states")
    public ResponseEntity<List<VocMsgState>> getStates() {
        // Only states whose archive flag is true are returned, in the order the repository yields
        // them.
        return ResponseEntity.ok(vocMsgStateRepository.findAllByArchive(true));
    }

    @Operation(summary = "Получить список телеграмм (OPER_ARCHIVE_PKG.ARCHIVE_SEL)")
    @GetMapping(value = "/messages")
    public ResponseEntity<MessagesDto> getMessages(
            @Parameter(description = "Номер страницы (0 - первая)") @RequestParam(value = "page", defaultValue = "0",     required = false) Integer pageNumber,
            @Parameter(description = "Размер страницы")             @RequestParam(value = "size", defaultValue = "20",    required = false) Integer size,
            @Parameter(description = "Дата начала периода (yyyy.MM.dd)") @RequestParam(value = "dateFrom",                 required = false) @DateTimeFormat(pattern = "yyyy.MM.dd") Date dateFrom,
            @Parameter(description = "Дата начала периода (yyyy.MM.dd)") @RequestParam(value = "dateTo",      required = false) @DateTimeFormat(pattern = "yyyy.MM.dd") Date dateTo,
            @Parameter(description = "ID Тарифа")                       @RequestParam(value = "tariffId",     required = false) Integer tariffId,
            @Parameter(description = "ID Состояния")                    @RequestParam(value = "stateId",      required = false) Integer stateId,
            @Parameter(description = "ID Оператора")                    @RequestParam(value = "operatorId",   required = false) Long operatorId,
            @Parameter(description = "Телефон оплаты")                  @RequestParam(value = "payPhone",     required = false) String payPhone,
            @Parameter(description = "ID места приема")                 @RequestParam(value = "receiveId",    required = false) Long receiveId,
            @Parameter(description = "ID отделения (почта)")            @RequestParam(value = "fgPlaceId",    required = false) Long fgPlaceId,
            @Parameter(description = "ID региона")                      @RequestParam(value = "regionId",     required = false) Integer regionId,
            @Parameter(description = "Признак авансового вызова")       @RequestParam(value = "isAdvance",    required = false) Boolean isAdvance
    ) {
        // An omitted page or size becomes 0 or 20 from the parameter defaults, while every other
        // omitted filter arrives as null and is passed on as is. The dates must be year, month and
        // day separated by dots, or Spring rejects the request before this method runs. The
        // argument order differs from the parameter order, so operatorId goes third and regionId
        // eighth.
        return ResponseEntity.ok(messageService.getMessagesByParams(pageNumber, size, operatorId, dateFrom, dateTo,
                tariffId, stateId, regionId, payPhone, fgPlaceId, receiveId, isAdvance));
    }

    @Operation(summary = "Получить очередь оплаты телеграмм текущего оператора телеграм (OPER_QUEUE_PKG.QUEUE_SEL)")
    @GetMapping(value = "/messages/queue")
    public ResponseEntity<MessagesDto> getMessagesQueue() {
        // Uses the shorter overload of getMessagesByParams. As the payment queue call shows,
        // positions four and five take the dates and the last one the region, so here only the
        // current operator and the edit state narrow the list.
        return ResponseEntity.ok(messageService.getMessagesByParams(PAGE_NUMBER, PAGE_SIZE, operatorService.getOperatorId(),
                null, null, null, MessageState.MSG_STATE_EDIT.getValue(), null));
    }

    @Operation(summary = "Отправить очередь телеграмм (OPER_QUEUE_PKG.QUEUE_SEND)")
    @GetMapping(value = "/messages/queue/send")
    public void sendMessagesQueue() {
        // Sending is done entirely by the service; the method returns no body, so a successful
        // call answers 200 with an empty response.
        messageService.sendQueue();
    }

    @Operation(summary = "Получить очередь телеграмм текущего оператора телеграм (OPER_PAYMENT_PKG.QUEUE_SEL)")
    @GetMapping(value = "/messages/payment/queue")
    public ResponseEntity<MessagesDto> getMessagesQueue(
            @Parameter(description = "Дата начала периода (yyyy.MM.dd)")   @RequestParam(value = "dateFrom", required = false) @DateTimeFormat(pattern = "yyyy.MM.dd") Date dateFrom,
            @Parameter(description = "Дата начала периода (yyyy.MM.dd)")   @RequestParam(value = "dateTo",      required = false) @DateTimeFormat(pattern = "yyyy.MM.dd") Date dateTo,
            @Parameter(description = "ID Региона")                         @RequestParam(value = "regionId",    required = false) Integer regionId
    ) {
        // Overloads the no-argument getMessagesQueue under a different path. The operator slot is
        // null here, so the list is filtered by the payment state plus the optional dates and
        // region, not by who is calling.
        return ResponseEntity.ok(messageService.getMessagesByParams(PAGE_NUMBER, PAGE_SIZE, null,
                dateFrom, dateTo, null, MessageState.MSG_STATE_PAYMENT.getValue(), regionId));
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Удаление телеграммы в платежах (OPER_PAYMENT_PKG.MESSAGE_DROP)")
    @DeleteMapping(value = "/messages/payment/{messageId}/drop")
    public void dropPaymentMessage(@PathVariable("messageId") Long messageId) {
        // Admin-only; how the message is removed is left to the service.
        messageService.dropPaymentMessage(messageId);
    }

    @Operation(summary = "Получить Карман телеграмм для текущего пользователя  (OPER_POCKET_PKG.POCKET_SEL)")
    @GetMapping(value = "/messages/pocket")
    public ResponseEntity<MessagesDto> gePocket() {
        // Same shape as the queue list but with the pocket state, so it returns the current
        // operator's pocket, first page of 20 only.
        return ResponseEntity.ok(messageService.getMessagesByParams(PAGE_NUMBER, PAGE_SIZE, operatorService.getOperatorId(),
                null, null, null, MessageState.MSG_STATE_POCKET.getValue(), null));
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Удаление телеграммы в кармане (OPER_POCKET_PKG.MESSAGE_DEL)")
    @DeleteMapping(value = "/messages/pocket/{messageId}/drop")
    public void dropPocketMessage(@PathVariable("messageId") Long messageId) {
        // Uses the same service call as dropMessageById, so removal from the pocket and from the
        // queue go through one path.
        messageService.dropMessageFromQueueByMessageId(messageId);
    }

    @Operation(summary = "Получить телеграмму по ID")
    @GetMapping(value = "/messages/{messageId}")
    public ResponseEntity<MsgMessage> selectMessageById(@Parameter(description = "Идентификатор messageId") @PathVariable("messageId") Long messageId) {
        Optional<MsgMessage> msgMessageOptional = msgMessageRepository.findById(messageId);
        // A found message is returned with 200; an absent id gives 404 with an empty body.
        return msgMessageOptional.map(ResponseEntity::ok).orElseGet(() -> ResponseEntity.notFound().build());
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Удалить телеграмму из очереди по ID (OPER_QUEUE_PKG.DROP_MSG)")
    @DeleteMapping(value = "/messages/queue/{messageId}/drop")
    public void dropMessageById(@Parameter(description = "Идентификатор messageId") @PathVariable("messageId") Long messageId) {
        messageService.dropMessageFromQueueByMessageId(messageId);
    }

    @Operation(summary = "Получить часть телеграммы по Id (OPER_ARCHIVE_PKG.CHUNK_SEL)")
    @GetMapping(value = "/messages/chunks/{chunkId}")
    public ResponseEntity<MsgChunk> selectChunksByParamsId(@Parameter(description = "Идентификатор chunkId") @PathVariable("chunkId") Long chunkId) {
        // The repository result is wrapped in 200 directly, without the Optional check used in
        // selectMessageById.
        return ResponseEntity.ok(msgChunkRepository.getMsgChunkById(chunkId));
    }

    @Operation(summary = "Получить разрешения по типу сообщения (CMN_AUTH_PKG.permission_get)")
    @GetMapping(value = "/messages/permissions/{messageTypeId}")
    public ResponseEntity<String> getPermissionsByMessageTypeId(@Parameter(description = "Идентификатор messageTypeId")
                                                               @PathVariable("messageTypeId") Integer messageTypeId) {
        // currentCall.getCall() is evaluated on each request and handed to the service together
        // with the type id; the String the service returns is sent unchanged as the body.
        return ResponseEntity.ok(messageService.getNoPermissionsReasonByMessageTypeId(
                messageTypeId, currentCall.getCall()
        ));
    }

    @Operation(summary = "Создать/Изменить телеграмму")
    @PostMapping(value = "/messages")
    public ResponseEntity<MsgMessage> createOrUpdateMessage(@RequestBody UpdateMsgMessageDto dto) throws Exception {
        // The service builds the ResponseEntity itself, so the status and body come from there;
        // any exception it throws leaves this method unhandled.
        return messageService.updateMessage(dto);
    }

    @Operation(summary = "Сохранить текущую телеграмму")
    @PostMapping(value = "/messages/current/save")
    public ResponseEntity<MsgMessage> saveMessage() {
        // Takes no input; the service saves whichever message it holds as current and decides the
        // response.
        return messageService.saveCurrentMessage();
    }

    @Operation(summary = " OPER_PAYMENT_PKG.message_send(:MESSAGE_ID)")
    @PostMapping(value = "/messages/payment/{messageId}/send")
    public void sendPaymentMessage(@PathVariable("messageId") Long messageId) {
        // Returns nothing, so success is a 200 with an empty body and failures surface only as
        // exceptions from the service.
        messageService.sendPaymentMessage(messageId);
    }

    @Operation(summary = "Заполнить поле FGNOTE по ИД сообщения  (OPER_TELEX_PKG.SET_FGNOTE(:MESSAGE_ID, :FGNOTE))")
    @PostMapping(value = "/messages/{messageId}/fgNote")
    public void setFgNoteMessage(@PathVariable("messageId") Long messageId, @RequestParam("fgNote") String fgNote) {
        // fgNote is a required request parameter, so a request without it is rejected with 400
        // before the service is called.
        messageService.setFgNoteForMessage(messageId, fgNote);
    }

    @Operation(summary = "Заполнить поле FGNOTE для текущего обращения (OPER_TELEX_PKG.SET_FGNOTE(:MESSAGE_ID, :FGNOTE))")
    @PostMapping(value = "/messages/current/fgNote")
    public void setCurrentFgNoteMessage(@RequestParam("fgNote") String fgNote) throws Exception {
        // Same as the per-id endpoint, but the service picks the message from its current state;
        // its checked exceptions propagate out of the controller.
        messageService.setCurrentFgNoteForMessage(fgNote);
    }
}
