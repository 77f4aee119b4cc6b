/*
 * Maps one row of bill_pay_phone, pairing an AON number with a subscriber phone number, as a JPA
 * entity with plain accessors. Both numbers are strings of up to 20 characters and are mapped NOT
 * NULL, as is the created timestamp.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The id is drawn from bill_pay_phone_seq with allocationSize 1, one sequence call per insert, so
 * new rows need no id set by hand.
 */
@Entity
@Table(name = "bill_pay_phone")
public class BillPayPhone {

    /* Основной идентификатор */
    @Id
    @SequenceGenerator(name = "bill_pay_phone_seq", sequenceName = "bill_pay_phone_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "bill_pay_phone_seq")
    @Column(name = "pay_phone_id", nullable = false)
    private Long id;

    /* AON */
    @Column(name = "aon_phone", nullable = false, length = 20)
    private String aonPhone;

    /* Номер абонента телефона */
    @Column(name = "abonent_phone", nullable = false, length = 20)
    private String abonentPhone;

    /* Время создания */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created", nullable = false)
    private Date created;

    /* Время изменения */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "changed")
    private Date changed;

    /* Время закрытия */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "closed")
    private Date closed;

    /* Примечание */
    @Column(name = "note", length = 200)
    private String note;

    /* Оператор */
    @Column(name = "operator_id")
    private Long operatorId;

    public Long getId() { return this.id; }
    /**
     * Phone numbers are kept as text, so leading zeros and a plus sign survive; no format check is
     * done here.
     */
    public String getAonPhone() { return this.aonPhone; }
    public String getAbonentPhone() { return this.abonentPhone; }
    public Date getCreated() { return this.created; }
    /**
     * changed and closed are nullable timestamps that stay null until set; created must be set
     * before the first flush.
     */
    public Date getChanged() { return this.changed; }
    public Date getClosed() { return this.closed; }
    public String getNote() { return this.note; }
    /**
     * operatorId is a bare number, not a mapped relation.
     */
    public Long getOperatorId() { return this.operatorId; }

    public void setId(final Long id) { this.id = id; }
    public void setAonPhone(final String aonPhone) { this.aonPhone = aonPhone; }
    public void setAbonentPhone(final String abonentPhone) { this.abonentPhone = abonentPhone; }
    public void setCreated(final Date created) { this.created = created; }
    public void setChanged(final Date changed) { this.changed = changed; }
    public void setClosed(final Date closed) { this.closed = closed; }
    public void setNote(final String note) { this.note = note; }
    public void setOperatorId(final Long operatorId) { this.operatorId = operatorId; }
}
