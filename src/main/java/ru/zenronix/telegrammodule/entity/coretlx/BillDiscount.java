/*
 * Maps one row of bill_discount, a named discount value, as a JPA entity with accessors only. It
 * links lazily to a period, a tariff and a client category. It also carries creation, change,
 * opening and closing timestamps, a note and operator ids. Only the client category is hidden from
 * JSON; period and tariff stay visible, so serializing a discount reads those proxies.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The id is not generated, so it has to be set before a new discount is saved. name, discount,
 * created and opened are mapped NOT NULL.
 */
@Entity
@Table(name = "bill_discount")
public class BillDiscount {

    /* Основной идентификатор */
    @Id
    @Column(name = "discount_id", nullable = false)
    private Long id;

    /* Название скидки */
    @Column(name = "name", nullable = false, length = 50)
    private String name;

    /* Значение скидки */
    @Column(name = "discount", nullable = false, precision = 5, scale = 2)
    private BigDecimal discount;

    /* Период, на который распространяется скидка */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "period_id")
    private RefPeriod period;

    /* Тариф, к которому применяется скидка */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "tarif_id")
    private BillTariff tarif;

    /* Категория клиента, которому действует данная скидка */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "clientcategory_id")
    private RefClientcategory clientcategory;

    /* Время создания скидки */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created", nullable = false)
    private Date created;

    /* Время изменения скидки */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "changed")
    private Date changed;

    /* Время закрытия скидки */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "closed")
    private Date closed;

    /* Время открытия скидки */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "opened", nullable = false)
    private Date opened;

    /* Примечание к скидке */
    @Column(name = "note", length = 200)
    private String note;

    /* id оператора */
    @Column(name = "operator_id")
    private Long operatorId;

    /**
     * operId is a separate column from operatorId; the class never derives one from the other.
     */
    @Column(name = "oper_id")
    private Long operId;

    public Long getId() { return this.id; }
    public String getName() { return this.name; }
    /**
     * discount has precision 5 and scale 2, so it goes up to 999.99; a value such as 12.5 is
     * stored as 12.50.
     */
    public BigDecimal getDiscount() { return this.discount; }
    /**
     * period, tarif and clientcategory return lazy proxies; reading their fields outside an open
     * persistence session fails.
     */
    public RefPeriod getPeriod() { return this.period; }
    public BillTariff getTarif() { return this.tarif; }
    public RefClientcategory getClientcategory() { return this.clientcategory; }
    public Date getCreated() { return this.created; }
    public Date getChanged() { return this.changed; }
    public Date getClosed() { return this.closed; }
    public Date getOpened() { return this.opened; }
    public String getNote() { return this.note; }
    public Long getOperatorId() { return this.operatorId; }
    public Long getOperId() { return this.operId; }

    public void setId(final Long id) { this.id = id; }
    public void setName(final String name) { this.name = name; }
    public void setDiscount(final BigDecimal discount) { this.discount = discount; }
    public void setPeriod(final RefPeriod period) { this.period = period; }
    public void setTarif(final BillTariff tarif) { this.tarif = tarif; }
    @JsonIgnore
    public void setClientcategory(final RefClientcategory clientcategory) { this.clientcategory = clientcategory; }
    /**
     * created is NOT NULL, while changed and closed may stay null.
     */
    public void setCreated(final Date created) { this.created = created; }
    public void setChanged(final Date changed) { this.changed = changed; }
    public void setClosed(final Date closed) { this.closed = closed; }
    public void setOpened(final Date opened) { this.opened = opened; }
    public void setNote(final String note) { this.note = note; }
    public void setOperatorId(final Long operatorId) { this.operatorId = operatorId; }
    public void setOperId(final Long operId) { this.operId = operId; }
}
