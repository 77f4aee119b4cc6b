/*
 * Maps one bill_price row to a JPA entity holding a price's numeric terms (_const, mult), unit and
 * message bounds, validity timestamps and flags, and links it to a BillSvckind, BillService,
 * BillTariff, RefPeriod and RefClientcategory. @Id sits on a field, so Hibernate reads and writes
 * the fields directly; the getters and setters serve only application code and Jackson. The
 * associations marked @JsonIgnore stay out of JSON in both directions, while period is serialized.
 * operatorId, regionId, receiveId, billingCode and destLocationId hold bare id numbers with no
 * entity behind them.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "bill_price")
public class BillPrice {

    /**
     * Each insert takes the next value of bill_price_seq. allocationSize = 1 makes Hibernate ask
     * the sequence once per row rather than reserve a block of ids in memory.
     */
    @Id
    @SequenceGenerator(name = "bill_price_seq", sequenceName = "bill_price_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "bill_price_seq")
    @Column(name = "price_id", nullable = false)
    private Long id;

    /**
     * Precision 10 and scale 2 allow up to eight integer digits and two decimals, for example
     * 12345678.99. They shape generated DDL; this mapping does not round the BigDecimal held in
     * memory. mult has the same bounds.
     */
    @Column(name = "const", nullable = false, precision = 10, scale = 2)
    private BigDecimal _const;

    @Column(name = "mult", nullable = false, precision = 10, scale = 2)
    private BigDecimal mult;

    /**
     * NumericBooleanType stores true as 1 and false as 0 in an integer column; charge uses the
     * same mapping and is also declared NOT NULL.
     */
    @Column(name = "extra", nullable = false)
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean extra;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created", nullable = false)
    private Date created;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "closed", nullable = true)
    private Date closed;

    @Column(name = "min_units", nullable = false)
    private Integer minUnits;

    @Column(name = "max_units", nullable = false)
    private Integer maxUnits;

    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "svckind_id")
    private BillSvckind svckind;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "period_id", nullable = true)
    private RefPeriod period;

    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "clientcategory_id")
    private RefClientcategory clientcategory;

    @Column(name = "min_msg", nullable = false)
    private Integer minMsg;

    @Column(name = "max_msg", nullable = false)
    private Integer maxMsg;

    /**
     * Lazy and JSON-ignored like svckind. Its service_id and the tarif_id below are columns of
     * this row, set independently of the tariff that BillService itself references.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "service_id")
    private BillService service;

    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "tarif_id")
    private BillTariff tarif;

    @Column(name = "changed")
    private Instant changed;

    @Column(name = "note", length = 100)
    private String note;

    @Column(name = "opened", nullable = false)
    private Instant opened;

    @Column(name = "charge", nullable = false)
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean charge;

    /**
     * This is a plain Integer, not mapped through NumericBooleanType like extra and charge, so
     * whatever number is stored comes through unchanged.
     */
    @Column(name = "by_release", nullable = false)
    private Integer byRelease;

    /**
     * These Long columns are raw ids with no join, so setting one makes JPA neither load nor look
     * up a matching row.
     */
    @Column(name = "operator_id")
    private Long operatorId;

    @Column(name = "region_id")
    private Long regionId;

    @Column(name = "receive_id")
    private Long receiveId;

    @Column(name = "billing_code")
    private Long billingCode;

    @Column(name = "dest_location_id")
    private Long destLocationId;

    /**
     * Declared as an Integer rather than a Boolean, so it is read and written as the raw column
     * value.
     */
    @Column(name = "is_exclude_dest")
    private Integer isExcludeDest;

    public Long getId() {
        return id;
    }

    public BigDecimal get_const() {
        return _const;
    }

    public BigDecimal getMult() {
        return mult;
    }

    public Boolean getExtra() {
        return extra;
    }

    public Date getCreated() {
        return created;
    }

    public Date getClosed() {
        return closed;
    }

    public Integer getMinUnits() {
        return minUnits;
    }

    public Integer getMaxUnits() {
        return maxUnits;
    }

    public BillSvckind getSvckind() {
        return svckind;
    }

    public RefPeriod getPeriod() {
        return period;
    }

    public RefClientcategory getClientcategory() {
        return clientcategory;
    }

    public Integer getMinMsg() {
        return minMsg;
    }

    public Integer getMaxMsg() {
        return maxMsg;
    }

    public BillService getService() {
        return service;
    }

    public BillTariff getTarif() {
        return tarif;
    }

    public Instant getChanged() {
        return changed;
    }

    public String getNote() {
        return note;
    }

    public Instant getOpened() {
        return opened;
    }

    public Boolean getCharge() {
        return charge;
    }

    public Integer getByRelease() {
        return byRelease;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public Long getRegionId() {
        return regionId;
    }

    public Long getReceiveId() {
        return receiveId;
    }

    public Long getBillingCode() {
        return billingCode;
    }

    public Long getDestLocationId() {
        return destLocationId;
    }

    public Integer getIsExcludeDest() {
        return isExcludeDest;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void set_const(BigDecimal _const) {
        this._const = _const;
    }

    public void setMult(BigDecimal mult) {
        this.mult = mult;
    }

    public void setExtra(Boolean extra) {
        this.extra = extra;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setClosed(Date closed) {
        this.closed = closed;
    }

    public void setMinUnits(Integer minUnits) {
        this.minUnits = minUnits;
    }

    public void setMaxUnits(Integer maxUnits) {
        this.maxUnits = maxUnits;
    }

    @JsonIgnore
    public void setSvckind(BillSvckind svckind) {
        this.svckind = svckind;
    }

    public void setPeriod(RefPeriod period) {
        this.period = period;
    }

    @JsonIgnore
    public void setClientcategory(RefClientcategory clientcategory) {
        this.clientcategory = clientcategory;
    }

    public void setMinMsg(Integer minMsg) {
        this.minMsg = minMsg;
    }

    public void setMaxMsg(Integer maxMsg) {
        this.maxMsg = maxMsg;
    }

    @JsonIgnore
    public void setService(BillService service) {
        this.service = service;
    }

    @JsonIgnore
    public void setTarif(BillTariff tarif) {
        this.tarif = tarif;
    }

    public void setChanged(Instant changed) {
        this.changed = changed;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOpened(Instant opened) {
        this.opened = opened;
    }

    public void setCharge(Boolean charge) {
        this.charge = charge;
    }

    public void setByRelease(Integer byRelease) {
        this.byRelease = byRelease;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public void setReceiveId(Long receiveId) {
        this.receiveId = receiveId;
    }

    public void setBillingCode(Long billingCode) {
        this.billingCode = billingCode;
    }

    public void setDestLocationId(Long destLocationId) {
        this.destLocationId = destLocationId;
    }

    public void setIsExcludeDest(Integer isExcludeDest) {
        this.isExcludeDest = isExcludeDest;
    }
}
