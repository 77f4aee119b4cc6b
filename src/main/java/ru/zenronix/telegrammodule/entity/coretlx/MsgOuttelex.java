/*
 * Maps one row of the msg_outtelex table to a JPA entity that holds an outgoing message's text,
 * header, counters, channel and routing values, timestamps and integer flags. No method computes
 * anything: each setter stores its argument as given, and each getter returns the stored
 * reference, so Date objects are shared with the caller rather than copied. The link to
 * MsgRawtelex is the inverse side, because MsgRawtelex owns the outtelex_id join column, while the
 * advice link is owned here through advice_id.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "msg_outtelex")
public class MsgOuttelex {

	/**
	 * No generation strategy is declared, so setId has to be called with a value before the entity
	 * is persisted.
	 */
	@Id
	@Column(name = "outtelex_id", nullable = false)
	private Long id;

	/**
	 * The length values here and on the other string columns only shape the generated schema;
	 * nothing in this class trims or checks a string, so an over-long value reaches the database
	 * unchanged.
	 */
	@Column(name = "text", length = 4000)
	private String text;

	@Column(name = "header", length = 1600)
	private String header;

	@Column(name = "serial_no")
	private Long serialNo;

	/**
	 * units, words and chars are not derived from text anywhere in this class, so they change only
	 * through their own setters.
	 */
	@Column(name = "units")
	private Long units;

	@Column(name = "words")
	private Long words;

	@Column(name = "chars")
	private Long chars;

	@Column(name = "tlg_chanell", length = 24)
	private String tlgChanell;

	@Column(name = "sector", length = 40)
	private String sector;

	@Column(name = "chanell_no")
	private Long chanellNo;

	@Column(name = "full_serial", length = 200)
	private String fullSerial;

	/**
	 * TIMESTAMP keeps both the date and the time of day; sended, created and prepared are all
	 * nullable and set only by their setters.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "sended")
	private Date sended;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "created")
	private Date created;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "prepared")
	private Date prepared;

	/**
	 * messageId, msgtypeId, townId, operatorId and intelexId are plain numeric columns rather than
	 * mapped associations, so the provider loads no related entity through them.
	 */
	@Column(name = "message_id")
	private Long messageId;

	@Column(name = "msgtype_id")
	private Long msgtypeId;

	@Column(name = "tlgend", length = 24)
	private String tlgend;

	@Column(name = "town_id")
	private Long townId;

	@Column(name = "note", length = 1600)
	private String note;

	@Column(name = "tlgkind_id")
	private Integer tlgkindId;

	@Column(name = "operator_id")
	private Long operatorId;

	/**
	 * Lazy fetch means getAdvice may return an uninitialised proxy that loads on first access
	 * inside an open persistence context. This side owns advice_id, so setAdvice is what changes
	 * that column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "advice_id")
	private MsgAdvice advice;

	@Column(name = "intelex_id")
	private Long intelexId;

	@Column(name = "address", length = 1600)
	private String address;

	/**
	 * The is_ flags are declared non-null but get no default here, so a new instance holds null in
	 * each of them until its setter is called before the insert.
	 */
	@Column(name = "is_service", nullable = false)
	private Integer isService;

	@Column(name = "is_pay", nullable = false)
	private Integer isPay;

	@Column(name = "postend", length = 24)
	private String postend;

	@Column(name = "is_query", nullable = false)
	private Integer isQuery;

	@Column(name = "is_notify", nullable = false)
	private Integer isNotify;

	@Column(name = "is_auto_header", nullable = false)
	private Integer isAutoHeader;

	@Column(name = "is_retry", nullable = false)
	private Integer isRetry;

	/**
	 * mappedBy makes MsgRawtelex.outtelex the owner of this link, so setMsgRawtelex only changes
	 * the in-memory object and writes no column. Set the MsgRawtelex side to store the link, and
	 * set both sides to keep the loaded objects consistent.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "outtelex")
	private MsgRawtelex msgRawtelex;

	public void setId(Long id) {
		this.id = id;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setSerialNo(Long serialNo) {
		this.serialNo = serialNo;
	}

	public void setUnits(Long units) {
		this.units = units;
	}

	public void setWords(Long words) {
		this.words = words;
	}

	public void setChars(Long chars) {
		this.chars = chars;
	}

	public void setTlgChanell(String tlgChanell) {
		this.tlgChanell = tlgChanell;
	}

	public void setSector(String sector) {
		this.sector = sector;
	}

	public void setChanellNo(Long chanellNo) {
		this.chanellNo = chanellNo;
	}

	public void setFullSerial(String fullSerial) {
		this.fullSerial = fullSerial;
	}

	public void setSended(Date sended) {
		this.sended = sended;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public void setPrepared(Date prepared) {
		this.prepared = prepared;
	}

	public void setMessageId(Long messageId) {
		this.messageId = messageId;
	}

	public void setMsgtypeId(Long msgtypeId) {
		this.msgtypeId = msgtypeId;
	}

	public void setTlgend(String tlgend) {
		this.tlgend = tlgend;
	}

	public void setTownId(Long townId) {
		this.townId = townId;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setTlgkindId(Integer tlgkindId) {
		this.tlgkindId = tlgkindId;
	}

	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}

	public void setAdvice(MsgAdvice advice) {
		this.advice = advice;
	}

	public void setIntelexId(Long intelexId) {
		this.intelexId = intelexId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setIsService(Integer isService) {
		this.isService = isService;
	}

	public void setIsPay(Integer isPay) {
		this.isPay = isPay;
	}

	public void setPostend(String postend) {
		this.postend = postend;
	}

	public void setIsQuery(Integer isQuery) {
		this.isQuery = isQuery;
	}

	public void setIsNotify(Integer isNotify) {
		this.isNotify = isNotify;
	}

	public void setIsAutoHeader(Integer isAutoHeader) {
		this.isAutoHeader = isAutoHeader;
	}

	public void setIsRetry(Integer isRetry) {
		this.isRetry = isRetry;
	}

	public void setMsgRawtelex(MsgRawtelex msgRawtelex) {
		this.msgRawtelex = msgRawtelex;
	}

	public Long getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public String getHeader() {
		return header;
	}

	public Long getSerialNo() {
		return serialNo;
	}

	public Long getUnits() {
		return units;
	}

	public Long getWords() {
		return words;
	}

	public Long getChars() {
		return chars;
	}

	public String getTlgChanell() {
		return tlgChanell;
	}

	public String getSector() {
		return sector;
	}

	public Long getChanellNo() {
		return chanellNo;
	}

	public String getFullSerial() {
		return fullSerial;
	}

	public Date getSended() {
		return sended;
	}

	public Date getCreated() {
		return created;
	}

	public Date getPrepared() {
		return prepared;
	}

	public Long getMessageId() {
		return messageId;
	}

	public Long getMsgtypeId() {
		return msgtypeId;
	}

	public String getTlgend() {
		return tlgend;
	}

	public Long getTownId() {
		return townId;
	}

	public String getNote() {
		return note;
	}

	public Integer getTlgkindId() {
		return tlgkindId;
	}

	public Long getOperatorId() {
		return operatorId;
	}

	public MsgAdvice getAdvice() {
		return advice;
	}

	public Long getIntelexId() {
		return intelexId;
	}

	public String getAddress() {
		return address;
	}

	public Integer getIsService() {
		return isService;
	}

	public Integer getIsPay() {
		return isPay;
	}

	public String getPostend() {
		return postend;
	}

	public Integer getIsQuery() {
		return isQuery;
	}

	public Integer getIsNotify() {
		return isNotify;
	}

	public Integer getIsAutoHeader() {
		return isAutoHeader;
	}

	public Integer getIsRetry() {
		return isRetry;
	}

	public MsgRawtelex getMsgRawtelex() {
		return msgRawtelex;
	}

}
