/*
 * A JPA entity for the msg_advice table. It keeps its message as a bare messageId number rather
 * than an association, and it stores its flags as Integers. Its id is assigned by the caller. It
 * carries several timestamps, of which only created is required. It is the inverse side of a
 * one-to-many link to MsgOuttelex, whose `advice` field holds the foreign key.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="msg_advice")
public class MsgAdvice {

    /**
     * There is no generator, so the id must be set before a new row is saved.
     */
    @Id
    @Column(name="advice_id", nullable=false)
    private Long id;

    /**
     * messageId is a nullable plain column with no join. The entity does not load the message or
     * check that it exists.
     */
    @Column(name="message_id")
    private Long messageId;
    /**
     * adviceStateId is required. The entity stores the number as given and does not check it.
     */
    @Column(name="advice_state_id", nullable=false)
    private Integer adviceStateId;
    @Column(name="note", length=200)
    private String note;
    /**
     * fPrintcopy is nullable, unlike isNotifice and isInquire, which must be set before saving.
     */
    @Column(name="f_printcopy")
    private Integer fPrintcopy;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="created", nullable=false)
    private Date created;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="changed")
    private Date changed;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="closed")
    private Date closed;
    @Column(name="operator_id")
    private Long operatorId;
    @Column(name="is_notifice", nullable=false)
    private Integer isNotifice;
    @Column(name="is_inquire", nullable=false)
    private Integer isInquire;
    /**
     * copied and notified are optional timestamps that hold both date and time.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="copied")
    private Date copied;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="notified")
    private Date notified;

    /**
     * Because of mappedBy, MsgOuttelex owns the link. To connect a telex to this advice, set
     * `advice` on each MsgOuttelex; adding it to this set alone saves nothing.
     */
    @OneToMany(mappedBy="advice")
    private Set<MsgOuttelex> msgOuttelexes = new LinkedHashSet<>();

    public Long getId(){
        return this.id;
    }

    public Long getMessageId() {
        return this.messageId;
    }

    public Integer getAdviceStateId() {
        return this.adviceStateId;
    }

    public String getNote() {
        return this.note;
    }

    public Integer getFPrintcopy() {
        return this.fPrintcopy;
    }

    public Date getCreated(){
        return this.created;
    }

    public Date getChanged(){
        return this.changed;
    }

    public Date getClosed() {
        return this.closed;
    }

    public Long getOperatorId() {
        return this.operatorId;
    }

    public Integer getIsNotifice() {
        return this.isNotifice;
    }

    public Integer getIsInquire() {
        return this.isInquire;
    }

    public Date getCopied() {
        return this.copied;
    }

    public Date getNotified() {
        return this.notified;
    }


    /**
     * Returns the held set itself, not a copy.
     */
    public Set<MsgOuttelex> getMsgOuttelexes() {
        return this.msgOuttelexes;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public void setAdviceStateId(Integer adviceStateId) {
        this.adviceStateId = adviceStateId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setFPrintcopy(Integer fPrintcopy) {
        this.fPrintcopy = fPrintcopy;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setChanged(Date changed) {
        this.changed = changed;
    }

    public void setClosed(Date closed) {
        this.closed = closed;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setIsNotifice(Integer isNotifice) {
        this.isNotifice = isNotifice;
    }

    public void setIsInquire(Integer isInquire) {
        this.isInquire = isInquire;
    }

    public void setCopied(Date copied) {
        this.copied = copied;
    }

    public void setNotified(Date notified) {
        this.notified = notified;
    }

    /**
     * Replaces the whole collection. Passing null makes getMsgOuttelexes return null.
     */
    public void setMsgOuttelexes(Set<MsgOuttelex> msgOuttelexes) {
        this.msgOuttelexes = msgOuttelexes;
    }
}
