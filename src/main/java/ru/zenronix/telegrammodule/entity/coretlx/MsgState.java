/*
 * Maps msg_state, one status row per message, and shares its primary key with MsgMessage through
 * MapsId, so the key is copied from the associated message when the row is persisted. The status
 * is an eagerly loaded VocMsgState reference. The other columns hold timestamps, destination,
 * operator, channel, sector, type, parent, priority and an outgoing-record id as plain values.
 * Lombok supplies a builder and both constructors, while the accessors are written out by hand.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MapsId;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;

/**
 * Any field the builder is not given stays null; the JPA provider uses the no-argument constructor
 * to create instances for loaded rows.
 */
@Builder
@Entity
@AllArgsConstructor
@NoArgsConstructor
@Table(name = "msg_state")
@JsonIgnoreProperties("message")
public class MsgState {

	/**
	 * Because of MapsId this value is taken from message on persist, so a new MsgState needs its
	 * message set, not just this id.
	 */
	@Id
	@Column(name = "message_id", nullable = false)
	private Long messageId;

	/**
	 * The class-level JsonIgnoreProperties leaves this out of JSON, so serialising a MsgState does
	 * not descend into the message.
	 */
	@OneToOne
	@MapsId
	@JoinColumn(name = "message_id", nullable = true)
	private MsgMessage message;

	/**
	 * Eager fetch means each load of a MsgState also loads its VocMsgState, so getState needs no
	 * open persistence context afterwards.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "state_id")
	private VocMsgState state;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "prepared")
	private Date prepared;

	/**
	 * The field is named sent but maps to the sended column, so JPQL uses sent and native SQL uses
	 * sended.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "sended")
	private Date sent;

	@Column(name = "dest_id")
	private Long destId;

	@Column(name = "operator_id")
	private Long operatorId;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "locked")
	private Date locked;

	@Column(name = "tlg_chanell")
	private Long tlgChanell;

	@Column(name = "sector", length = 10)
	private String sector;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "created")
	private Date created;

	@Column(name = "msgtype_id")
	private Integer msgtypeId;

	@Column(name = "parent_id")
	private Long parentId;

	@Column(name = "tlgprio")
	private Long tlgprio;

	/**
	 * This is a bare id rather than an association, so no MsgOuttelex is loaded or checked through
	 * it.
	 */
	@Column(name = "outtelex_id")
	private Long outtelexId;

	public Long getMessageId() {
		return this.messageId;
	}

	public MsgMessage getMessage() {
		return this.message;
	}

	public VocMsgState getState() {
		return this.state;
	}

	public Date getPrepared() {
		return this.prepared;
	}

	public Date getSent() {
		return this.sent;
	}

	public Long getDestId() {
		return this.destId;
	}

	public Long getOperatorId() {
		return this.operatorId;
	}

	public Date getLocked() {
		return this.locked;
	}

	public Long getTlgChanell() {
		return this.tlgChanell;
	}

	public String getSector() {
		return this.sector;
	}

	public Date getCreated() {
		return this.created;
	}

	public Integer getMsgtypeId() {
		return this.msgtypeId;
	}

	public Long getParentId() {
		return this.parentId;
	}

	public Long getTlgprio() {
		return this.tlgprio;
	}

	public Long getOuttelexId() {
		return this.outtelexId;
	}

	public void setMessageId(final Long messageId) {
		this.messageId = messageId;
	}

	public void setMessage(final MsgMessage message) {
		this.message = message;
	}

	public void setState(final VocMsgState state) {
		this.state = state;
	}

	public void setPrepared(final Date prepared) {
		this.prepared = prepared;
	}

	public void setSent(final Date sent) {
		this.sent = sent;
	}

	public void setDestId(final Long destId) {
		this.destId = destId;
	}

	public void setOperatorId(final Long operatorId) {
		this.operatorId = operatorId;
	}

	public void setLocked(final Date locked) {
		this.locked = locked;
	}

	public void setTlgChanell(final Long tlgChanell) {
		this.tlgChanell = tlgChanell;
	}

	public void setSector(final String sector) {
		this.sector = sector;
	}

	public void setCreated(final Date created) {
		this.created = created;
	}

	public void setMsgtypeId(final Integer msgtypeId) {
		this.msgtypeId = msgtypeId;
	}

	public void setParentId(final Long parentId) {
		this.parentId = parentId;
	}

	public void setTlgprio(final Long tlgprio) {
		this.tlgprio = tlgprio;
	}

	public void setOuttelexId(final Long outtelexId) {
		this.outtelexId = outtelexId;
	}

}
