/*
 * Handles telegram messages: dropping them, moving edited ones into the send or payment queue,
 * paged filtered search, refusal reasons for message entry, creating or editing a telex, splitting
 * its text into chunks with serial numbers, and computing charges. In updateMessage, a DTO is
 * mapped onto MsgMessage and saved, and its telex is saved under the same id. Then
 * makeTelexAddress builds both addresses, initMessageState adds an edit state for new messages,
 * textFormat rebuilds the chunks and unit count, and calcMessageCharge fills the charge details.
 * The injected currentCall bean holds the active call and message across calls: updateMessage
 * stores the result there, and saveCurrentMessage, chargeMessage and setCurrentFgNoteForMessage
 * read it, so they need a message cached first.
 */
package ru.zenronix.telegrammodule.service.impl;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.modelmapper.ModelMapper;
import org.modelmapper.convention.MatchingStrategies;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import ru.zenronix.telegrammodule.beans.CurrentCall;
import ru.zenronix.telegrammodule.dto.ChargeDto;
import ru.zenronix.telegrammodule.dto.MessagesDto;
import ru.zenronix.telegrammodule.dto.ResponseCallDto;
import ru.zenronix.telegrammodule.dto.UpdateMsgMessageDto;
import ru.zenronix.telegrammodule.entity.coretlx.BillChargeDetail;
import ru.zenronix.telegrammodule.entity.coretlx.BillPrice;
import ru.zenronix.telegrammodule.entity.coretlx.BillSvckind;
import ru.zenronix.telegrammodule.entity.coretlx.MsgAddress;
import ru.zenronix.telegrammodule.entity.coretlx.MsgAdvert;
import ru.zenronix.telegrammodule.entity.coretlx.MsgAdvice;
import ru.zenronix.telegrammodule.entity.coretlx.MsgChunk;
import ru.zenronix.telegrammodule.entity.coretlx.MsgMessage;
import ru.zenronix.telegrammodule.entity.coretlx.MsgSerial;
import ru.zenronix.telegrammodule.entity.coretlx.MsgState;
import ru.zenronix.telegrammodule.entity.coretlx.MsgTelex;
import ru.zenronix.telegrammodule.entity.coretlx.MsgXferContent;
import ru.zenronix.telegrammodule.entity.coretlx.MsgXferContentId;
import ru.zenronix.telegrammodule.entity.coretlx.MsgXferLog;
import ru.zenronix.telegrammodule.entity.coretlx.RefTown;
import ru.zenronix.telegrammodule.enums.AdviceState;
import ru.zenronix.telegrammodule.enums.MessageState;
import ru.zenronix.telegrammodule.enums.MessageType;
import ru.zenronix.telegrammodule.enums.PermissionsDescription;
import ru.zenronix.telegrammodule.enums.TextUnitType;
import ru.zenronix.telegrammodule.repository.BillPriceRepository;
import ru.zenronix.telegrammodule.repository.BillServiceRepository;
import ru.zenronix.telegrammodule.repository.BillSvckindRepository;
import ru.zenronix.telegrammodule.repository.MsgAdvertRepository;
import ru.zenronix.telegrammodule.repository.MsgAdviceRepository;
import ru.zenronix.telegrammodule.repository.MsgCallRepository;
import ru.zenronix.telegrammodule.repository.MsgChunkRepository;
import ru.zenronix.telegrammodule.repository.MsgMessageRepository;
import ru.zenronix.telegrammodule.repository.MsgSerialRepository;
import ru.zenronix.telegrammodule.repository.MsgStateRepository;
import ru.zenronix.telegrammodule.repository.MsgTelexRepository;
import ru.zenronix.telegrammodule.repository.MsgXferContentRepository;
import ru.zenronix.telegrammodule.repository.MsgXferLogRepository;
import ru.zenronix.telegrammodule.repository.RefCopyDestRepository;
import ru.zenronix.telegrammodule.repository.RefTownRepository;
import ru.zenronix.telegrammodule.repository.VocMsgStateRepository;
import ru.zenronix.telegrammodule.repository.VocTlgprioRepository;
import ru.zenronix.telegrammodule.service.MessageService;
import ru.zenronix.telegrammodule.service.OperatorService;
import ru.zenronix.telegrammodule.specification.MessageSpecification;
import ru.zenronix.telegrammodule.utils.FormatDataTime;
import ru.zenronix.telegrammodule.utils.SearchCriteria;

@Service
public class MessageServiceImpl implements MessageService {

    private static final Logger log = LoggerFactory.getLogger(MessageServiceImpl.class);

    /**
     * Prefixes taken from a comma-separated property; getESSAPermissionInfo matches the first
     * three characters of a pay phone against them. split(',') keeps any spaces around entries, so
     * entries must match exactly.
     */
    @Value("#{'${telegram.pay_phone.suffix.array}'.split(',')}")
    private List<String> payPhoneSuffixes;

    /**
     * Shared holder of the active call and message; updateMessage writes it, and
     * saveCurrentMessage, chargeMessage and setCurrentFgNoteForMessage read it.
     */
    @Autowired
    @Qualifier(value = "currentCall")
    private CurrentCall currentCall;

    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Defaults used by getMessagesByParams when the page number or size is null: first page
     * (zero-based index 0), 20 messages per page.
     */
    static final Integer PAGE_SIZE = 20;
    static final Integer PAGE_NUMBER = 0;

    private final MsgMessageRepository msgMessageRepository;
    private final VocMsgStateRepository vocMsgStateRepository;
    private final MsgXferContentRepository msgXferContentRepository;
    private final MsgAdviceRepository msgAdviceRepository;
    private final OperatorService operatorService;
    private final MsgAdvertRepository msgAdvertRepository;
    private final MsgXferLogRepository msgXferLogRepository;
    private final MsgCallRepository callRepository;
    private final ModelMapper modelMapper;
    private final BillServiceRepository serviceRepository;
    private final RefCopyDestRepository copyDestRepository;
    private final VocTlgprioRepository tlgprioRepository;
    private final BillSvckindRepository billSvckindRepository;
    private final RefTownRepository refTownRepository;
    private final MsgChunkRepository msgChunkRepository;
    private final MsgTelexRepository telexRepository;
    private final MsgStateRepository stateRepository;
    private final MsgSerialRepository serialRepository;
    private final BillPriceRepository billPriceRepository;

    /**
     * Constructor injection; the pay-phone prefix list comes from the same property expression as
     * the field annotation.
     */
    public MessageServiceImpl(@Value("#{'${telegram.pay_phone.suffix.array}'.split(',')}") List<String> payPhoneSuffixes, MsgMessageRepository msgMessageRepository, VocMsgStateRepository vocMsgStateRepository, MsgXferContentRepository msgXferContentRepository, MsgAdviceRepository msgAdviceRepository, OperatorService operatorService, MsgAdvertRepository msgAdvertRepository, MsgXferLogRepository msgXferLogRepository, MsgCallRepository callRepository, ModelMapper modelMapper, BillServiceRepository serviceRepository, RefCopyDestRepository copyDestRepository, VocTlgprioRepository tlgprioRepository, BillSvckindRepository billSvckindRepository, RefTownRepository refTownRepository, MsgChunkRepository msgChunkRepository, MsgTelexRepository telexRepository, MsgStateRepository stateRepository, MsgSerialRepository serialRepository, BillPriceRepository billPriceRepository) {
        this.payPhoneSuffixes = payPhoneSuffixes;
        this.msgMessageRepository = msgMessageRepository;
        this.vocMsgStateRepository = vocMsgStateRepository;
        this.msgXferContentRepository = msgXferContentRepository;
        this.msgAdviceRepository = msgAdviceRepository;
        this.operatorService = operatorService;
        this.msgAdvertRepository = msgAdvertRepository;
        this.msgXferLogRepository = msgXferLogRepository;
        this.callRepository = callRepository;
        this.modelMapper = modelMapper;
        this.serviceRepository = serviceRepository;
        this.copyDestRepository = copyDestRepository;
        this.tlgprioRepository = tlgprioRepository;
        this.billSvckindRepository = billSvckindRepository;
        this.refTownRepository = refTownRepository;
        this.msgChunkRepository = msgChunkRepository;
        this.telexRepository = telexRepository;
        this.stateRepository = stateRepository;
        this.serialRepository = serialRepository;
        this.billPriceRepository = billPriceRepository;
    }

    /**
     * Удаляет сообщение из очереди (по messageId)
     *
     * @param messageId - идентификатор удаляемого сообщения
     * @return - ответ (сообщение с кодом 200)
     */
    @Override
    @Transactional
    public ResponseEntity<MsgMessage> dropMessageFromQueueByMessageId(Long messageId) {
        // Optional.get throws NoSuchElementException for an unknown id, which rolls back the whole
        // transactional method.
        MsgMessage message = msgMessageRepository.findById(messageId).get();
        MsgState msgState = message.getState();
        // The message's existing MsgState row is reused and only its state reference changes to
        // dropped, so the message must already have a state.
        msgState.setState(vocMsgStateRepository.findById(MessageState.MSG_STATE_DROPPED.getValue()).get());
        msgXferContentRepository.findById_MessageId(messageId);
        // Deletes the transfer-content record found for this message, so the message no longer
        // links to a transfer log.
        msgXferContentRepository.delete(msgXferContentRepository.findById_MessageId(messageId));
        message.setState(msgState);
        // dropMessage closes the message, zeroes its costs, saves it and completes any advice
        // before the response is built.
        return ResponseEntity.ok(dropMessage(message));
    }

    /**
     * Отвергает сообщение о платеже (по messageId)
     *
     * @param messageId - идентификатор удаляемого сообщения
     * @return - ответ (сообщение с кодом 200)
     */
    @Override
    @Transactional
    public ResponseEntity<MsgMessage> dropPaymentMessage(Long messageId) {
        // Unlike dropMessageFromQueueByMessageId, this leaves transfer content alone but clears
        // the prepared and sent times and records the current operator on the state.
        MsgMessage message = msgMessageRepository.findById(messageId).get();
        MsgState msgState = message.getState();
        msgState.setState(vocMsgStateRepository.findById(MessageState.MSG_STATE_DROPPED.getValue()).get());
        msgState.setPrepared(null);
        msgState.setSent(null);
        msgState.setOperatorId(operatorService.getOperatorId());
        message.setState(msgState);
        return ResponseEntity.ok(dropMessage(message));
    }

    /**
     * Закрывает сообщение, обнуляет его стоимость и завершает связанное уведомление
     *
     * @param message - сообщение
     */
    private MsgMessage dropMessage(MsgMessage message) {

        // Changed and closed get separate Date instances, so they may differ by a millisecond.
        message.setChanged(new Date());
        message.setClosed(new Date());
        // Both setExtracost and setExtraCost are zeroed along with cost and tariff cost, so every
        // cost field of a dropped message reads zero.
        message.setCost(BigDecimal.ZERO);
        message.setTarifCost(BigDecimal.ZERO);
        message.setExtracost(BigDecimal.ZERO);
        message.setExtraCost(BigDecimal.ZERO);
        // The saved instance returned by the repository replaces the argument, and the advice
        // lookup then uses its id.
        message = msgMessageRepository.save(message);
        // A message with no advice is left as is; when one exists it is marked complete and saved.
        Optional<MsgAdvice> advice = msgAdviceRepository.findByMessageId(message.getId());
        if (advice.isPresent()) {
            advice.get().setAdviceStateId(AdviceState.ADVICE_STATE_COMPLETE.getValue());
            msgAdviceRepository.save(advice.get());
        }
        return message;
    }

    /**
     * Переводит все редактируемые сообщения в очередь на отправку (или на оплату для авансовых вызовов)
     */
    @Override
    @Transactional
    public void sendQueue() {
        // Loads every message currently in the edit state; the get throws if the edit state row is
        // missing from the dictionary.
        List<MsgMessage> msgMessageList = msgMessageRepository.findByState_State(vocMsgStateRepository.findById(MessageState.MSG_STATE_EDIT.getValue()).get());
        msgMessageList.forEach(message -> {
            // Messages without a call keep their edit state, but they still get the prepared time
            // and a save below.
            if (message.getCall() != null) {
                // A null advance flag is treated as false and written back onto the call object,
                // so the later checks can unbox it.
                if (message.getCall().getfAvance() == null) message.getCall().setfAvance(false);
                // Only non-advance adverts get transfer content: one record for each address of
                // the advert's destination rubric, linking the message to that address's transfer
                // log that has not started yet.
                if (!message.getCall().getfAvance() && (message.getMsgtypeId() == MessageType.ADVERT.getValue())) {
                    MsgAdvert msgAdvert = msgAdvertRepository.findByMessage(message);
                    Set<MsgAddress> msgAddresses = msgAdvert.getDestRubric().getDest().getMsgAddresses();
                    msgAddresses.forEach(msgAddress -> {
                        // If the address has no unstarted transfer log, the lookup yields null and
                        // the getId call throws.
                        MsgXferLog msgXferLog = msgXferLogRepository.findByAddressIdAndStartedIsNull(msgAddress.getId());
                        MsgXferContentId msgXferContentId = new MsgXferContentId();
                        msgXferContentId.setMessageId(message.getId());
                        msgXferContentId.setXferLogId(msgXferLog.getId());
                        MsgXferContent msgXferContent = new MsgXferContent();
                        msgXferContent.setId(msgXferContentId);
                        msgXferContentRepository.save(msgXferContent);
                        log.info("New msgXferContent contains - ({}, {})", msgXferContent.getId().getMessageId(), msgXferContent.getId().getXferLogId());
                    });
                }
                // Non-advance calls go straight to the send queue; advance calls go to payment and
                // move to the queue later through sendPaymentMessage.
                if (!message.getCall().getfAvance()) {
                    message.getState().setState(vocMsgStateRepository.findById(MessageState.MSG_STATE_QUEUE.getValue()).get());
                } else {
                    message.getState().setState(vocMsgStateRepository.findById(MessageState.MSG_STATE_PAYMENT.getValue()).get());
                }
            }
            // Every edited message, with or without a call, gets a fresh prepared time and a
            // cleared sent time before it is saved.
            message.getState().setPrepared(new Date());
            message.getState().setSent(null);
            msgMessageRepository.save(message);
            log.info("The message added to the queue (messageId = {}, stateId = {})", message.getId(), message.getState().getState().getId());
        });
    }

    /**
     * Получить список сообщений по параметрам
     *
     * @param pageNumber - номер страницы (пагинация)
     * @param size       - число сообщений, приходящихся на одну страницу
     * @param operatorId - идентификатор оператора
     * @param dateFrom   - дата с
     * @param dateTo     - дата по
     * @param tariffId   - идентификатор тарифа
     * @param stateId    - идентификатор состояния
     * @param regionId   - идентификатор гео-зоны
     * @return - ДТО сообщений (номер страницы, кол-во запрошенных и общее кол-во сообщений, кол-во страниц, список сообщений с указанными параметрами, признак последней страницы)
     */
    @Override
    public MessagesDto getMessagesByParams(
            Integer pageNumber,
            Integer size,
            Long operatorId,
            Date dateFrom,
            Date dateTo,
            Integer tariffId,
            Integer stateId,
            Integer regionId) {
        // Delegates with the pay phone, fg place, receive id and advance filters set to null, so
        // those four do not constrain the search.
        return getMessagesByParams(pageNumber, size, operatorId, dateFrom, dateTo, tariffId, stateId, regionId, null, null, null, null);
    }

    @Override
    public MessagesDto getMessagesByParams(
            Integer pageNumber,
            Integer size,
            Long operatorId,
            Date dateFrom,
            Date dateTo,
            Integer tariffId,
            Integer stateId,
            Integer regionId,
            String payPhone,
            Long fgPlaceId,
            Long receiveId,
            Boolean isAdvance
    ) {
        // A null page number or size falls back to the class defaults; PageRequest.of rejects a
        // negative page or a size below one with IllegalArgumentException.
        pageNumber = pageNumber == null ? PAGE_NUMBER : pageNumber;
        size = size == null ? PAGE_SIZE : size;
        PageRequest request = PageRequest.of(pageNumber, size);
        // Starts from an empty specification; each non-null filter ANDs one criterion, and with
        // all filters null findAll returns every message, one page at a time.
        Specification<MsgMessage> spec = Specification.where(null);
        if (operatorId != null) {
            // Each criterion carries a field key, an operator string and a value;
            // MessageSpecification turns them into the query predicate.
            spec = spec.and(new MessageSpecification(new SearchCriteria("operatorId", ":", operatorId)));
        }
        if (dateFrom != null) {
            // The lower date bound is passed through FormatDataTime.atStartOfDay and compared with
            // ">", and the upper one through atEndOfDay with "<", so whole days given as dates
            // take part.
            spec = spec.and(new MessageSpecification(new SearchCriteria("created", ">", FormatDataTime.atStartOfDay(dateFrom))));
        }
        if (dateTo != null) {
            spec = spec.and(new MessageSpecification(new SearchCriteria("created", "<", FormatDataTime.atEndOfDay(dateTo))));
        }
        if (tariffId != null) {
            spec = spec.and(new MessageSpecification(new SearchCriteria("tariffId", ":", tariffId)));
        }
        if (stateId != null) {
            spec = spec.and(new MessageSpecification(new SearchCriteria("stateId", ":", stateId)));
        }
        if (regionId != null) {
            spec = spec.and(new MessageSpecification(new SearchCriteria("regionId", ":", regionId)));
        }
        if (fgPlaceId != null) {
            spec = spec.and(new MessageSpecification(new SearchCriteria("fgPlaceId", ":", fgPlaceId)));
        }
        if (payPhone != null) {
            spec = spec.and(new MessageSpecification(new SearchCriteria("payPhone", ":", payPhone)));
        }
        if (receiveId != null) {
            spec = spec.and(new MessageSpecification(new SearchCriteria("receiveId", ":", receiveId)));
        }
        if (isAdvance != null) {
            spec = spec.and(new MessageSpecification(new SearchCriteria("isAdvance", ":", isAdvance)));
        }
        // The resulting page is wrapped into MessagesDto, which carries the page data to the
        // caller.
        return new MessagesDto(msgMessageRepository.findAll(spec, request));
    }

    /**
     * Получить причину отсутствия разрешения на ввод сообщения
     *
     * @param messageTypeId - номер типа сообщения
     * @param call          - звонок-вызов
     * @return - текст причины отсутствия праз-я на ввод сообщения
     */
    @Override
    public String getNoPermissionsReasonByMessageTypeId(Integer messageTypeId, ResponseCallDto call) {
        // Checks run in a fixed priority order; a call with no abonent, contract or fg abonent id
        // gets the no-account reason before the message type is looked at.
        if ((call.getAbonentId() == null) && (call.getContractId() == null) && (call.getFgabonentId() == null)) {
            return PermissionsDescription.NO_ABONENTS_ACCOUNT.getValue();
        } else {
            // A call with an fg abonent id always gets a refusal here: types 1 and 2 get the
            // post-department reason, any other type the unknown-type reason.
            if (call.getFgabonentId() != null) {
                switch (messageTypeId) {
                    case 1, 2 -> {
                        return PermissionsDescription.POST_DEPTS_MESSAGES_IS_BANNED.getValue();
                    }
                    default -> {
                        return PermissionsDescription.UNKNOWN_MESSAGE_TYPE.getValue();
                    }

                }
            }
            // Far-abroad telex is refused for every remaining caller.
            if (messageTypeId == MessageType.FTELEX.getValue()) {
                return PermissionsDescription.FAR_ABROAD_IS_BANNED.getValue();
            }
            // Telex and advert messages are refused only for contract callers, each with its own
            // reason; without a contract they fall through to the billing check. Any other type is
            // reported as unknown.
            if (messageTypeId == MessageType.TELEX.getValue() || messageTypeId == MessageType.ADVERT.getValue()) {
                if (call.getContractId() != null) {
                    if (messageTypeId == MessageType.TELEX.getValue()) {
                        return PermissionsDescription.CONTRACT_TELEGRAMS_IS_UNAVAILABLE.getValue();
                    }
                    return PermissionsDescription.CONTRACT_AD_IS_UNAVAILABLE.getValue();
                }
            } else {
                return PermissionsDescription.UNKNOWN_MESSAGE_TYPE.getValue();
            }
        }
        // Reached only for telex or advert with an abonent id and neither contract nor fg abonent;
        // for example type TELEX, abonentId 5, contract and fg null ends here.
        return getESSAPermissionInfo(messageTypeId, call.getPayPhone());
    }

    /**
     * Получить причину отказа по телефону абонента-звонящего:
     * для известных префиксов выбирается случайная причина
     *
     * @param payPhone - телефон для платежей
     * @return - описание причины отказа
     */
    private String getESSAPermissionInfo(Integer messageType, String payPhone) {
        // The configured prefix list is turned into a set on every call; the messageType argument
        // does not affect the result.
        Set<String> suffixes = payPhoneSuffixes.stream().collect(Collectors.toSet());
        // The first three characters of the pay phone are matched, so payPhone must be non-null
        // and at least three long or substring throws. For example "4951234567" is checked as
        // "495".
        if (suffixes.contains(payPhone.substring(0, 3))) {
            Map<Integer, String> reasons = new HashMap<>();
            reasons.put(0, PermissionsDescription.BILLING_CONNECTION_ERROR.getValue());
            reasons.put(1, PermissionsDescription.BILLING_NO_ABONENT_ERROR.getValue());
            reasons.put(2, PermissionsDescription.SERVICE_IS_UNAVAILABLE_DUE_TO_TARIFF.getValue());
            reasons.put(3, PermissionsDescription.SERVICE_IS_UNAVAILABLE_DUE_TO_STANDART.getValue());
            reasons.put(4, PermissionsDescription.SERVICE_IS_UNAVAILABLE_BY_UNKNOWN_REASON.getValue());
            // A new SecureRandom picks an integer from 0 to 4, and each of these keys has a reason
            // in the map, so a known prefix always yields one of the five billing reasons.
            SecureRandom rand = new SecureRandom();
            int upperbound = 5;
            int randomReason = rand.nextInt(upperbound);
            return reasons.get(randomReason);
        } else return PermissionsDescription.CAN_NOT_RECOGNIZE_ABONENT.getValue();
    }

    /**
     * Создать/изменить сообщение-телеграмму
     *
     * @param dto - данное сообщения
     */
    @Override
    public ResponseEntity<MsgMessage> updateMessage(UpdateMsgMessageDto dto) throws Exception {
        // Configures the shared ModelMapper in place: null source values are skipped and matching
        // is strict. The settings stay for every later mapping through this bean.
        modelMapper.getConfiguration()
                .setSkipNullEnabled(true)
                .setMatchingStrategy(MatchingStrategies.STRICT);
        MsgMessage message = null;
        // An id that does not exist is cleared, so the request is handled as a new message,
        // including the state initialisation further down.
        if (dto.getId() != null) {
            Optional<MsgMessage> oMessage = msgMessageRepository.findById(dto.getId());
            if (oMessage.isEmpty()) {
                dto.setId(null);
            } else {
                message = oMessage.get();
            }
        }
        // The telex DTO is mapped before branching and saved separately after the message has an
        // id.
        MsgTelex telex = modelMapper.map(dto.getTelex(), MsgTelex.class);
        if (dto.getId() == null) {
            message = modelMapper.map(dto, MsgMessage.class);
            // The telex is detached so the first message save does not write it; it is attached
            // again after its own save.
            message.setTelex(null);
            // The terminal is the remote address of the current HTTP request; outside a request,
            // currentRequestAttributes throws IllegalStateException.
            String ipAddr = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getRemoteAddr();
            message.setTerminal(ipAddr);
            // New messages are always telex type and start with zero units and costs; textFormat
            // fills the units and calcMessageCharge the charges later.
            message.setMsgtypeId(MessageType.TELEX.getValue());
            message.setCreated(new Date());
            message.setUnits(0L);
            message.setTarifCost(BigDecimal.ZERO);
            message.setExtraCost(BigDecimal.ZERO);
            message.setNdsCost(BigDecimal.ZERO);
            message.setCost(BigDecimal.ZERO);
            message.setExtracost(BigDecimal.ZERO);
            message.setNdscost(BigDecimal.ZERO);
            message.setDiscount(BigDecimal.ZERO);
            message.setDiscountExtra(BigDecimal.ZERO);
            message.setfRequest(false);
            message.setfSendRequest(false);
            message.setfMessageCopy(false);
            message.setOurCost(BigDecimal.ZERO);
            message.setOurNds(BigDecimal.ZERO);
            message.setfForward(false);
            // orElseThrow raises NoSuchElementException if the service id is unknown, before
            // anything is saved.
            message.setService(serviceRepository.findById(dto.getServiceId()).orElseThrow());
            message.setOperator(operatorService.getOperator());
        } else {
            // Only telex messages whose forward flag is false may be edited; anything else stops
            // with an exception before any change is saved.
            if (message.getMsgtypeId() != MessageType.TELEX.getValue()) {
                throw new Exception("Error! The messageTypeId is incorrect, it must be " + MessageType.TELEX.getValue() + ", but is " + message.getMsgtypeId() + "...");
            }
            if (message.isfForward()) {
                throw new Exception("Message could not be updated, the fForward flag is TRUE, must bu FALSE.");
            }
            // The existing state is reused, or a new one keyed by the message id is built; either
            // way it is put back into edit and stamped with the current operator.
            MsgState state;
            if (message.getState() == null) {
                state = MsgState.builder().messageId(dto.getId()).build();
            } else {
                state = message.getState();
            }
            message.setState(state);
            message.getState().setState(vocMsgStateRepository.findById(MessageState.MSG_STATE_EDIT.getValue()).orElseThrow());
            message.getState().setOperatorId(operatorService.getOperatorId());
            message.setChanged(new Date());
            // The state priority comes from the telex as stored before this edit; makeTelexAddress
            // recomputes the telex priorities further down.
            message.getState().setTlgprio(tlgprioRepository.findById(message.getTelex().getFirstTlgprio()).orElseThrow().getId());
            message.setNote(dto.getNote());
            message.setNotification(dto.getNotification());
            message.setfSendRequest(dto.isFSendRequest());
            message.setService(serviceRepository.findById(dto.getServiceId()).orElseThrow());
            // The copy destination changes only when the DTO supplies one, and the lookup checks
            // that it exists.
            if (dto.getCopyDestId() != null)
                message.setCopyDestId(copyDestRepository.findById(dto.getCopyDestId()).orElseThrow().getId());
            message.setOperator(operatorService.getOperator());
        }
        message.setChanged(new Date());
        // This first save gives a new message its id, which the telex lookup and the telex's
        // shared key depend on.
        message = msgMessageRepository.save(message);
        // The telex is keyed by the message id; if one already exists, the newly mapped telex
        // takes its id so the save updates it instead of inserting a second row.
        Optional<MsgTelex> msgTelex = telexRepository.findById(message.getId());
        if (msgTelex.isPresent()) {
            telex.setId(msgTelex.get().getId());
        }
        telex.setMessage(message);
        telexRepository.save(telex);
        message.setTelex(telex);
        // A call is attached only once: an existing call is kept, otherwise the cached current
        // call is reloaded from the repository and its auto-header flag copied.
        if (message.getCall() == null && currentCall.getCall() != null) {
            message.setCall(callRepository.findById(currentCall.getCall().getId()).orElseThrow());
            message.setfAutoHeader(currentCall.getCall().getFAutoHeader());
        }
        // Must run before initMessageState, which reads the first priority that makeTelexAddress
        // stores on the telex.
        makeTelexAddress(message);
        if (dto.getId() == null) {
            initMessageState(message);
            message.getTelex().setId(message.getId());
        }
        // The message is saved, then textFormat rebuilds chunks and units. It is reloaded and
        // cached before calcMessageCharge, then saved and cached again so currentCall holds the
        // final charged instance.
        message = msgMessageRepository.save(message);
        message = textFormat(message, dto);
        message = msgMessageRepository.findById(message.getId()).orElseThrow();
        currentCall.setMessage(message);
        message = calcMessageCharge(message);
        message = msgMessageRepository.save(message);
        currentCall.setMessage(message);
        return ResponseEntity.ok(message);
    }

    /***
     * Форматирование текста сообщения
     * @param dto - dto
     * @param message - сообщение
     * @return - сообщение
     */
    private MsgMessage textFormat(MsgMessage message, UpdateMsgMessageDto dto) {
        // msgText must not be null: telexPreFormat passes null through and the StringTokenizer
        // below would throw.
        String text = telexPreFormat(dto.getMsgText());
        String firstAddress = telexPreFormat(message.getTelex().getFirstAddress());
        String sign = telexPreFormat(message.getTelex().getSign());
        // Only the first address's word count is added to the message units; the two counts of the
        // signature are computed and dropped.
        int cAddrWords = countUnits(firstAddress, TextUnitType.WORDS);
        countUnits(sign, TextUnitType.WORDS);
        countUnits(sign, TextUnitType.CHARS);
        // With returnDelims true, space, slash and dot come back as separate tokens, so the chunk
        // text keeps the original spacing and punctuation.
        String delim = " //.";
        StringTokenizer st = new StringTokenizer(text, delim, true);
        int i = 0;
        int tc = 0;
        String chunkText = "";
        String chunkTokens = "";
        List<MsgChunk> chunks = new ArrayList<>();
        // Текст режется на чанки по 300 слов
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            // Every token but the delimiters is counted. Example: "A B/CD." gives tokens A, space,
            // B, "/", CD, "."; A, B and CD are counted, and all six go into the chunk text.
            if (!token.matches("[ /.]")) {
                ++tc;
                chunkTokens = chunkTokens + " " + token;
            }
            if (tc <= 300) {
                chunkText = chunkText + token;
            }
            // A chunk is emitted at exactly 300 counted tokens and the counter resets. It is
            // marked last only if no tokens remain. For 650 words, chunks are built with i=1 and
            // i=2 in the loop, and the remaining 50 words with i=2 after it.
            if (tc == 300) {
                i++;
                chunks = fillChunks(message, dto, i, chunkText, chunkTokens, chunks, st.countTokens() == 0);
                chunkText = "";
                tc = 0;
                log.info("chunkTokens = {}", chunkTokens);
                chunkTokens = "";
            }
        }

        // The remainder after the last full chunk is always emitted as the final chunk, marked
        // last.
        chunks = fillChunks(message, dto, i, chunkText, chunkTokens, chunks, true);

        // Units are the sum of chunk word counts plus the first address's words: 650 text words
        // and 4 address words give 300+300+50+4 = 654. toIntExact throws if a chunk count exceeds
        // int.
        long msgUnits = (long) chunks.stream().mapToInt(chunk -> Math.toIntExact(chunk.getUnits())).sum() + cAddrWords;
        // The chunks are saved together only after all of them are built, and the result is cast
        // to List.
        List<MsgChunk> msgChunks = (List<MsgChunk>) msgChunkRepository.saveAll(chunks);
        message.setChunks(msgChunks);
        message.setUnits(msgUnits);
        return msgMessageRepository.save(message);
    }

    /**
     * Формирует очередной чанк телеграммы, выводит его на консоль и добавляет в список;
     * прежние чанки редактируемого сообщения удаляются из БД.
     *
     * @param message
     * @param dto
     * @param i           - счетчик чанков
     * @param chunkText   - полный текст чанка
     * @param chunkTokens - текст, минус знаки препинания и пробелы
     * @param chunks      - чанки
     * @param isLastChunk - является последним?
     * @return - чанки
     */
    private List<MsgChunk> fillChunks(MsgMessage message, UpdateMsgMessageDto dto, int i, String chunkText, String chunkTokens, List<MsgChunk> chunks, boolean isLastChunk) {
        Long chunkSerialNo;
        // Reads the chunks stored for the message right now. On an edit the first call finds the
        // old ones, takes their first serial and deletes them all. Later calls in the same pass
        // find none, since new chunks are saved only at the end of textFormat, and so draw fresh
        // serials.
        List<MsgChunk> msgChunks = msgChunkRepository.getMsgChunksByMessage(message);
        if (dto.getId() != null && msgChunks.size() > 0) {
            chunkSerialNo = msgChunks.get(0).getSerialNo();
            msgChunks.forEach(ch -> {
                msgChunkRepository.deleteById(ch.getId());
                log.info("Delete old chunk - {}", ch.getId());
            });
        } else {
            chunkSerialNo = getSerialNo();
        }
        // Re-tokenises the counted tokens only to print a token count to the console with the
        // chunk number and serial.
        StringTokenizer ct = new StringTokenizer(chunkTokens, ", //.\n\r");
        System.out.print("\n-------------------" + i + "/" + ct.countTokens() + "SN: " + chunkSerialNo + "----------------------\n");
        System.out.println(chunkText);
        // The first chunk has no predecessor, so its previous serial stays 0.
        Long prevSN = 0L;
        // The continuation header shows the serial of the chunk before.
        if (chunks.size() > 0) {
            prevSN = chunks.get(chunks.size() - 1).getSerialNo();
        }
        // For three chunks: the first gets only the trailing continued line, the middle one gets
        // the continuation header and the trailer, and the final one neither. Units equal the word
        // count of the counted tokens.
        MsgChunk chunk = MsgChunk.builder()
                .fullText((i > 1 && !isLastChunk ? "ПРОДОЛЖЕНИЕ ТЕЛЕГРАММЫ " + prevSN + "\n" : "") +
                        telexPreFormat(chunkText) + (isLastChunk ? "" : "\nПРОДОЛЖЕНИЕ СЛЕДУЕТ-"))
                .text(chunkText)
                .id(null)
                .words((long) countUnits(chunkTokens, TextUnitType.WORDS))
                .chars((long) countUnits(chunkTokens, TextUnitType.CHARS))
                .units((long) countUnits(chunkTokens, TextUnitType.WORDS))
                .message(message)
                .serialNo(chunkSerialNo)
                .build();
        chunks.add(chunk);
        return chunks;
    }

    /**
     * Предварительное форматирование текста сообщения - верхний регистр и замена недопустимых символов
     *
     * @param text - текст сообщения
     * @return - текст сообщения
     */
    private String telexPreFormat(String text) {
        // Uppercasing runs first, so the Ъ and Ё replacements also cover lowercase input. "!" and
        // ":" become padded words that count as units: "ДА!" turns into "ДА ВСКЛ ", which counts
        // two words.
        if (text == null) return null;
        text = text.toUpperCase();
        text = text.replace('\r', '\n');
        text = text.replace("!", " ВСКЛ ");
        text = text.replace(":", " ДВТЧ ");
        text = text.replace('\\', '/');
        text = text.replace('№', 'N');
        text = text.replace('Ъ', 'Ь');
        text = text.replace('Ё', 'Е');
        text = text.replace('\t', ' ');
        text = text.replace('{', '(');
        text = text.replace('}', ')');
        text = text.replace('[', '(');
        text = text.replace(']', ')');
        // Two consecutive single quotes become one double quote.
        text = text.replaceAll("''", "\"");
        return text;
    }

    /**
     * Увеличивает серийный номер телеграммы оператора,
     * а если его нет, то создает новый (максимальный + 1).
     *
     * @return - серийный номер
     */
    private Long getSerialNo() {
        // Each operator has one serial row. It is deleted, flushed and saved again with serial +
        // 1, so the row is replaced rather than updated in place.
        Optional<MsgSerial> sn = serialRepository.findByOperatorId(operatorService.getOperatorId());
        if (sn.isPresent()) {
            serialRepository.delete(sn.get());
            // The flush sends the delete to the database before the incremented row is saved.
            serialRepository.flush();
            sn.get().setSerialNo(sn.get().getSerialNo() + 1);
            sn.get().setCreated(new Date());
            return serialRepository.save(sn.get()).getSerialNo();
        } else {
            // An operator without a row starts at the highest serial of all operators plus one, or
            // at 1 when no serial exists yet.
            MsgSerial serialNo = new MsgSerial(operatorService.getOperatorId(), (Optional.ofNullable(serialRepository.findMaxSerialNo()).orElse(0L) + 1L), new Date());
            return serialRepository.save(serialNo).getSerialNo();
        }
    }

    /**
     * Считает кол-во слов/знаков/символов
     *
     * @param text - текст сообщения
     * @return - кол-во единиц исчисления сообщения
     */
    private int countUnits(String text, TextUnitType unitType) {
        Integer ret = 0;
        switch (unitType) {
            // Character units ignore whitespace and hyphens: "А-Б В" counts 3.
            case CHARS -> ret = text.replaceAll("\\s|-|\t|\n|\r", "").length();
            // Word units are whitespace-separated tokens. Null text throws.
            case WORDS -> ret = new StringTokenizer(text).countTokens();
        }
        return ret;
    }

    /**
     * Сохраняет сообщение из кэша
     */
    @Transactional
    @Override
    public ResponseEntity<MsgMessage> saveCurrentMessage() {
        // The telex, state and chunks are detached so the message is saved alone. Each child is
        // then linked to the saved message and saved, and all three are put back on the cached
        // instance. This requires a cached message with non-null telex, state and chunks.
        MsgTelex telex = currentCall.getMessage().getTelex();
        MsgState state = currentCall.getMessage().getState();
        List<MsgChunk> msgChunks = currentCall.getMessage().getChunks();
        currentCall.getMessage().setTelex(null);
        currentCall.getMessage().setState(null);
        currentCall.getMessage().setChunks(null);
        MsgMessage msgMessage = msgMessageRepository.save(currentCall.getMessage());
        telex.setMessage(msgMessage);
        state.setMessage(msgMessage);
        msgChunks.forEach(chunk -> {
            chunk.setMessage(msgMessage);
            msgChunkRepository.save(chunk);
        });
        telex = telexRepository.save(telex);
        state = stateRepository.save(state);
        // The cache is replaced by the saved instance, so the children are attached to the
        // persisted message.
        currentCall.setMessage(msgMessage);
        currentCall.getMessage().setTelex(telex);
        currentCall.getMessage().setState(state);
        currentCall.getMessage().setChunks(msgChunks);
        return ResponseEntity.ok(currentCall.getMessage());
    }

    /**
     * Init MsgState
     *
     * @param message - сообщение
     */
    private void initMessageState(MsgMessage message) {
        // The new state starts in edit and copies the creation time, type, parent and the telex
        // first priority, which makeTelexAddress must already have set.
        MsgState state = MsgState.builder().state(vocMsgStateRepository.findById(MessageState.MSG_STATE_EDIT.getValue()).orElseThrow())
                .created(message.getCreated())
                .msgtypeId(message.getMsgtypeId())
                .parentId(message.getParentId())
                .tlgprio(message.getTelex().getFirstTlgprio())
                .message(message)
                .build();
        message.setState(state);
    }

    /**
     * Заготовка форматирования сообщения, всегда возвращает null.
     *
     * @param message - сообщение
     * @return - null
     */
    private MsgMessage telexFormat(MsgMessage message) {
        return null;
    }

    /**
     * Создает адрес телеграммы: определяет категории срочности по видам услуг
     * и собирает первый и второй адрес.
     *
     * @param message - текущее сообщение
     * @throws Exception - если отметка категории не сформирована
     */
    private void makeTelexAddress(MsgMessage message) throws Exception {
        String tlgMark1 = "";
        String tlgMark2 = "";
        String[] parts = new String[3];
        List<BillSvckind> billSvckinds = billSvckindRepository.findByBillServices_Id(message.getService().getId());
        Comparator<BillSvckind> comparator = Comparator.comparing(BillSvckind::getFSecond);
        // List.sort is stable, so after the three sorts the first-address kinds come before the
        // second-address kinds, and within each group the required kinds come first.
        billSvckinds.sort((bs1, bs2) -> Boolean.compare(bs2.getRequired(), bs1.getRequired()));
        billSvckinds.sort(comparator.reversed());
        billSvckinds.sort(Comparator.comparing(BillSvckind::getFSecond));
        // Each kind of the first address overwrites all three parts, so only the last of them in
        // sorted order supplies the first mark. A part that is null or a single space is treated
        // as absent.
        billSvckinds.stream().filter(i -> !i.getFSecond()).forEach(i -> {
            parts[0] = i.getP1() != null && !i.getP1().equals(" ") ? i.getP1() : null;
            parts[1] = i.getP2() != null && !i.getP2().equals(" ") ? i.getP2() : null;
            parts[2] = i.getP3() != null && !i.getP3().equals(" ") ? i.getP3() : null;
        });
        // A local holder class lets the lambda append to a string; a plain local variable would
        // have to be effectively final.
        class MarkHolder {
            String tlgMark = "";
        }
        MarkHolder ref = new MarkHolder();
        // The parts are joined with no separator: "С", "Р" and null give "СР". With no
        // first-address kinds the parts stay null and the mark is empty.
        Arrays.stream(parts).forEach(i -> {
            if (i != null && !i.equals(" ")) {
                ref.tlgMark += i;
            }
        });
        tlgMark1 = ref.tlgMark;
        if (tlgMark1 == null) throw new Exception("Error! tlgMark1 is null!");
        // The mark is looked up in the priority dictionary; if no entry matches, the lookup gives
        // null and getId throws.
        message.getTelex().setFirstTlgprio(tlgprioRepository.findVocTlgprioByMark(tlgMark1).getId());
        // If there are no second-address kinds, the parts keep the values from the first pass, so
        // the second mark equals the first.
        billSvckinds.stream()
                .filter(BillSvckind::getFSecond)
                .forEach(i -> {
                    parts[0] = i.getP1() != null && !i.getP1().equals(" ") ? i.getP1() : null;
                    parts[1] = i.getP2() != null && !i.getP2().equals(" ") ? i.getP2() : null;
                    parts[2] = i.getP3() != null && !i.getP3().equals(" ") ? i.getP3() : null;
                });
        class MarkHolder2 {
            String tlgMark = "";
        }
        MarkHolder2 ref2 = new MarkHolder2();
        Arrays.stream(parts).forEach(i -> {
            if (i != null && !i.equals(" ")) {
                ref2.tlgMark += i;
            }
        });
        tlgMark2 = ref2.tlgMark;
        if (tlgMark2 == null) throw new Exception("Error! tlgMark2 is null!");
        message.getTelex().setSecondTlgprio(tlgprioRepository.findVocTlgprioByMark(tlgMark2).getId());
        // Order matters here. startWithServeDate replaces an address outright with the serve-date
        // line. The later steps only append start labels, then location, end labels and addressee.
        // Running it later would erase everything built before it.
        startWithServeDate(message, billSvckinds);
        appendStartLabels(message, billSvckinds);
        // setLocationsAndForWhom changes the same telex instance and returns it, and it is set
        // back on the message.
        message.setTelex(setLocationsAndForWhom(message.getTelex(), billSvckinds));
    }

    /***
     * Дописывает к адресам местоположение (страна, город, индекс, область, район, улица),
     * конечные метки видов услуг и адресата
     * @param telex - телеграмма
     * @param billSvckinds -шаблон-тариф
     * @return - MsgTelex с сформированными адресами
     */
    private MsgTelex setLocationsAndForWhom(MsgTelex telex, List<BillSvckind> billSvckinds) {
        // If the town is not found, the location parts are skipped, but end labels and the
        // addressee are still appended.
        Optional<RefTown> town = refTownRepository.findById(telex.getTownId());
        if (town.isPresent()) {
            // The country name is added only for towns outside Russia; the town name is always
            // added.
            if (!town.get().getProvince().getCountry().getName().equals("РОССИЯ")) {
                telex.setFirstAddress(concatLabel(telex.getFirstAddress(), town.get().getProvince().getCountry().getName()));
                telex.setSecondAddress(concatLabel(telex.getSecondAddress(), town.get().getProvince().getCountry().getName()));
            }
            telex.setFirstAddress(concatLabel(telex.getFirstAddress(), town.get().getName()));
            telex.setSecondAddress(concatLabel(telex.getSecondAddress(), town.get().getName()));
            // Индекс добавляется, только если он числовой
            try {
                // The postal index is appended only if its trimmed value parses as an int; a null,
                // non-numeric or too-large value is caught and skipped, so "101000" is added but
                // "А101" is not.
                Integer.parseInt(telex.getPostend().trim());
                telex.setFirstAddress(concatLabel(telex.getFirstAddress(), telex.getPostend()));
                telex.setSecondAddress(concatLabel(telex.getSecondAddress(), telex.getPostend()));
            } catch (Exception e) {
            }
            // The province name is skipped only when the town attribute equals that single letter;
            // a null attribute includes it.
            if (town.get().getAttr() == null || !town.get().getAttr().equals("\u041e")) {
                telex.setFirstAddress(concatLabel(telex.getFirstAddress(), town.get().getProvince().getName()));
                telex.setSecondAddress(concatLabel(telex.getSecondAddress(), town.get().getProvince().getName()));
            }
            // The district is skipped when the attribute matches one of the three letters in the
            // pattern; a null attribute includes it.
            if (town.get().getAttr() == null || !town.get().getAttr().matches("O|Ц|U")) {
                telex.setFirstAddress(concatLabel(telex.getFirstAddress(), town.get().getDistrict()));
                telex.setSecondAddress(concatLabel(telex.getSecondAddress(), town.get().getDistrict()));
            }
            telex.setFirstAddress(concatLabel(telex.getFirstAddress(), telex.getStreet()));
            telex.setSecondAddress(concatLabel(telex.getSecondAddress(), telex.getStreet()));
        }
        // In sorted order, every kind's end label goes onto the first address; only second-address
        // kinds add theirs to the second address.
        billSvckinds.forEach(i -> {
            telex.setFirstAddress(concatLabel(telex.getFirstAddress(), i.getEndLabel() != null ? i.getEndLabel().trim().toUpperCase() : null));
            if (i.getFSecond()) {
                telex.setSecondAddress(concatLabel(telex.getSecondAddress(), i.getEndLabel() != null ? i.getEndLabel().trim().toUpperCase() : null));
            }
        });
        // The addressee is always the last part of both addresses.
        telex.setFirstAddress(concatLabel(telex.getFirstAddress(), telex.getAddressee()));
        telex.setSecondAddress(concatLabel(telex.getSecondAddress(), telex.getAddressee()));
        return telex;
    }

    /***
     * Дописывает к адресам начальные метки видов услуг
     * @param message - сообщение
     * @param billSvckinds - шаблон-тариф
     */
    private void appendStartLabels(MsgMessage message, List<BillSvckind> billSvckinds) {
        // Start labels follow the same rule as end labels: every kind on the first address, only
        // second-address kinds on the second.
        MsgTelex telex = message.getTelex();
        for (int i = 0; i < billSvckinds.size(); i++) {
            telex.setFirstAddress(concatLabel(telex.getFirstAddress(), billSvckinds.get(i).getStartLabel() != null ? billSvckinds.get(i).getStartLabel().trim().toUpperCase() : null));
            if (billSvckinds.get(i).getFSecond()) {
                telex.setSecondAddress(concatLabel(telex.getSecondAddress(), billSvckinds.get(i).getStartLabel() != null ? billSvckinds.get(i).getStartLabel().trim().toUpperCase() : null));
            }
        }
        message.setTelex(telex);
    }

    /***
     * Если есть виды услуг с вручением, начинает соответствующий адрес с даты вручения
     * @param message - сообщение
     * @param billSvckinds - шаблон-тариф
     */
    private void startWithServeDate(MsgMessage message, List<BillSvckind> billSvckinds) {
        // Only whether the count is non-zero matters. When any first-address kind needs serving,
        // the first address is replaced by the serve line, so the serve date must then be
        // non-null.
        int fServeCnt = billSvckinds.stream()
                .filter(i -> !i.getFSecond() && i.getFServe())
                .collect(Collectors.toSet()).size();
        if (fServeCnt != 0) {
            message.getTelex().setFirstAddress("ВРУЧИТЬ " + message.getTelex().getServeDate().trim().toUpperCase());
        }
        int sServeCnt = billSvckinds.stream()
                .filter(i -> i.getFSecond() && i.getFServe())
                .collect(Collectors.toSet()).size();
        // The second address is handled the same way by second-address kinds with the serve flag.
        if (sServeCnt != 0) {
            message.getTelex().setSecondAddress("ВРУЧИТЬ " + message.getTelex().getServeDate().trim().toUpperCase());
        }
    }

    /**
     * Adds a space only when both parts are present, and uppercases and trims the label: ("А", " б
     * ") gives "А Б", (null, "x") gives "X", ("А", null) gives "А".
     */
    private String concatLabel(String vText, String iLabel) {
        if ((iLabel != null) && (vText != null)) {
            vText += " ";
        }
        return (vText == null ? "" : vText) + (iLabel != null ? iLabel.trim().toUpperCase() : "");
    }

    /**
     * Расчет стоимости текущего сообщения
     */
    @Override
    public List<ChargeDto> chargeMessage() {
        List<ChargeDto> chargeDtos = new ArrayList<>();
        // The first price of the tariff's price collection is used; an empty collection throws
        // NoSuchElementException.
        BillPrice price = currentCall.getMessage().getService().getTariff().getBillPrices().iterator().next();
        if (currentCall.getMessage().getMsgtypeId().equals(MessageType.TELEX.getValue())
                ||
                currentCall.getMessage().getMsgtypeId().equals(MessageType.FTELEX.getValue())) {
            // Amount = const + mult × units, put into extra when the price is extra and into cost
            // otherwise: const 10, mult 2, 15 units gives 40.
            ChargeDto charge = ChargeDto.builder().billPrice(price)
                    .cntUnits(currentCall.getMessage().getUnits())
                    .cost(!price.getExtra() ?
                            (price.get_const().add(price.getMult().multiply(BigDecimal.valueOf(currentCall.getMessage().getUnits().longValue())))) :
                            BigDecimal.ZERO)
                    .extra(price.getExtra() ?
                            (price.get_const().add(price.getMult().multiply(BigDecimal.valueOf(currentCall.getMessage().getUnits().longValue())))) :
                            BigDecimal.ZERO)
                    .msg(1L)
                    .build();
            chargeDtos.add(charge);
            return chargeDtos;
        } else if (currentCall.getMessage().getMsgtypeId().equals(MessageType.ADVERT.getValue())) {
            // Adverts use the same const + mult × units amount; dividing by one leaves the value
            // unchanged.
            ChargeDto charge = ChargeDto.builder().billPrice(price)
                    .cntUnits(currentCall.getMessage().getUnits())
                    .cost(!price.getExtra() ? !price.getCharge() ?
                            (price.get_const().add(price.getMult().multiply(BigDecimal.valueOf(currentCall.getMessage().getUnits().longValue())))) :
                            (price.get_const().add(price.getMult().multiply(BigDecimal.valueOf(currentCall.getMessage().getUnits().longValue())))).divide(BigDecimal.ONE) :
                            BigDecimal.ZERO)
                    .extra(price.getExtra() ?
                            (price.get_const().add(price.getMult().multiply(BigDecimal.valueOf(currentCall.getMessage().getUnits().longValue())))) :
                            BigDecimal.ZERO)
                    .msg(1L)
                    .build();
            chargeDtos.add(charge);
            return chargeDtos;
        }
        // Types other than telex, far-abroad telex and advert return null, not an empty list.
        return null;
    }

    /**
     * Переводит сообщение (по messageId) в очередь на отправку
     */
    @Override
    public void sendPaymentMessage(Long messageId) {
        // An unknown id does nothing; otherwise only the state row is saved, with a reference to
        // the queue state, and the prepared and sent times stay as they were.
        Optional<MsgMessage> msgMessage = msgMessageRepository.findById(messageId);
        msgMessage.ifPresent(message -> {
            MsgState state = message.getState();
            state.setState(vocMsgStateRepository.getReferenceById(MessageState.MSG_STATE_QUEUE.getValue()));
            stateRepository.save(state);
        });
    }

    @Override
    public void setFgNoteForMessage(Long messageId, String fgNote) {
        // The note is written only if the message exists; an unknown id is ignored without error.
        Optional<MsgMessage> msgMessage = msgMessageRepository.findById(messageId);
        if (msgMessage.isPresent()) {
            msgMessage.get().setFgnote(fgNote);
            msgMessageRepository.save(msgMessage.get());
        }
    }

    @Override
    public void setCurrentFgNoteForMessage(String fgNote) throws Exception {
        // Only the cached message is changed; nothing is saved here, so saveCurrentMessage must
        // run for the note to be stored.
        if (currentCall == null || currentCall.getMessage() == null)
            throw new Exception("Error! Current Call or Current message is null ...");
        currentCall.getMessage().setFgnote(fgNote);
    }

    @Override
    public MsgMessage calcMessageCharge(MsgMessage message) {
        // Costs, discount and charge details are reset and saved first. Details are then rebuilt
        // only for messages with a call, and the cost fields stay zero in this method.
        message.setCost(BigDecimal.ZERO);
        message.setExtracost(BigDecimal.ZERO);
        message.setExtraCost(BigDecimal.ZERO);
        message.setTarifCost(BigDecimal.ZERO);
        message.setDiscount(BigDecimal.ZERO);
        message.setBillChargeDetails(null);
        message = msgMessageRepository.save(message);
        if (message.getCall() != null) {
            if (message.getMsgtypeId() == MessageType.TELEX.getValue() || (message.getMsgtypeId() == MessageType.FTELEX.getValue())) {
                message.setBillChargeDetails(calcTelexCharge(message));
            }
            if (message.getMsgtypeId() == MessageType.ADVERT.getValue()) {
                message.setBillChargeDetails(calcAdvertCharge(message));
            }
        }
        return msgMessageRepository.save(message);
    }

    private Set<BillChargeDetail> calcAdvertCharge(MsgMessage message) {
        // One charge detail is built for each price the repository returns for the tariff; the
        // advert lookup does not change the amounts.
        List<BillPrice> billPrices = billPriceRepository.findTopBillPriceByTarif_Id(message.getService().getTariff().getId());
        Set<BillChargeDetail> chargeDetails = new HashSet<>();
        Optional<MsgAdvert> advert = msgAdvertRepository.findById(message.getId());
        if (advert.isPresent()) {
            advert.get().getRelease().getList();
        }
        billPrices.forEach(price -> {
            BillChargeDetail detail = new BillChargeDetail();
            detail.setAbochargeId(null);
            detail.setfSubstract(false);
            detail.setOperatorId(message.getCall().getOperatorId());
            detail.setfCanceled(false);
            // Bill cost = const + mult × units; a missing billing code is stored as 0.
            detail.setBillCost(price.get_const().add(price.getMult().multiply(BigDecimal.valueOf(message.getUnits().longValue()))));
            detail.setPriceId(price.getId());
            detail.setBillingCode((price.getBillingCode() == null) ? 0L : price.getBillingCode().longValue());
            chargeDetails.add(detail);
        });
        return chargeDetails;
    }

    /**
     * Computes telex charges the same way as adverts: one detail for each price of the tariff,
     * cost const + mult × units, operator taken from the call.
     */
    private Set<BillChargeDetail> calcTelexCharge(MsgMessage message) {
        List<BillPrice> billPrices = billPriceRepository.findTopBillPriceByTarif_Id(message.getService().getTariff().getId());
        Set<BillChargeDetail> chargeDetails = new HashSet<>();
        billPrices.forEach(price -> {
            BillChargeDetail detail = new BillChargeDetail();
            detail.setAbochargeId(null);
            detail.setfSubstract(false);
            detail.setOperatorId(message.getCall().getOperatorId());
            detail.setfCanceled(false);
            detail.setBillCost(price.get_const().add(price.getMult().multiply(BigDecimal.valueOf(message.getUnits().longValue()))));
            detail.setPriceId(price.getId());
            detail.setBillingCode((price.getBillingCode() == null) ? 0L : price.getBillingCode().longValue());
            chargeDetails.add(detail);
        });
        return chargeDetails;
    }
}
