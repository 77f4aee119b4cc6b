/*
 * Maps one row of bill_abocharges, a single charge record, as a JPA entity with getters and
 * setters only. Money columns are BigDecimal with two fraction digits, and a charge may point to a
 * message and to a call through lazy many-to-one links. Both links are hidden from JSON by
 * @JsonIgnore on the field and the setter, while the other columns, ids and timestamps included,
 * are read and written as plain values.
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
 * The id has no generator, so whoever creates a charge must set it before saving. terminal, cost,
 * extracost, ndscost, ourCost, ourNds, created and chargeStateId are mapped NOT NULL.
 */
@Entity
@Table(name = "bill_abocharges")
public class BillAbocharge {
    @Id
    @Column(name = "abocharge_id", nullable = false)
    private Long id;

    /**
     * Precision 15 with scale 2 allows up to 13 digits before the point and 2 after, so the
     * largest value is 9999999999999.99.
     */
    @Column(name = "cost", nullable = false, precision = 15, scale = 2)
    private BigDecimal cost;

    @Column(name = "extracost", nullable = false, precision = 15, scale = 2)
    private BigDecimal extracost;

    @Column(name = "ndscost", nullable = false, precision = 15, scale = 2)
    private BigDecimal ndscost;

    @Column(name = "note", length = 200)
    private String note;

    /**
     * Loaded lazily: getMessage returns a proxy whose fields are fetched on first use, which needs
     * an open persistence session at that moment.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "message_id")
    private MsgMessage message;

    @Column(name = "created", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date created;

    @Column(name = "operator_id")
    private Long operatorId;

    @Column(name = "terminal", nullable = false, length = 80)
    private String terminal;

    @Column(name = "charge_state_id", nullable = false)
    private Integer chargeStateId;

    @Column(name = "our_cost", nullable = false, precision = 15, scale = 2)
    private BigDecimal ourCost;

    @Column(name = "tarif_id")
    private Long tarifId;

    /**
     * The scale defaults to zero here, so accountNo and billContract are whole numbers of up to 20
     * digits. That can exceed the range of a long, which BigDecimal avoids.
     */
    @Column(name = "account_no", precision = 20)
    private BigDecimal accountNo;

    @Column(name = "bill_contract", precision = 20)
    private BigDecimal billContract;

    @Column(name = "our_nds", nullable = false, precision = 15, scale = 2)
    private BigDecimal ourNds;

    /**
     * Same lazy loading and JSON exclusion as message, joined through call_id.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "call_id")
    private MsgCall call;

    /**
     * chgtypeId, like chargeStateId and tarifId, is stored as a raw code with no mapped relation.
     */
    @Column(name = "chgtype_id")
    private Integer chgtypeId;

    public Long getId() {
        return this.id;
    }

    public BigDecimal getCost() {
        return this.cost;
    }

    public BigDecimal getExtracost() {
        return this.extracost;
    }

    public BigDecimal getNdscost() {
        return this.ndscost;
    }

    public String getNote() {
        return this.note;
    }

    public MsgMessage getMessage() {
        return this.message;
    }

    public Date getCreated() {
        return this.created;
    }

    public Long getOperatorId() {
        return this.operatorId;
    }

    public String getTerminal() {
        return this.terminal;
    }

    public Integer getChargeStateId() {
        return this.chargeStateId;
    }

    public BigDecimal getOurCost() {
        return this.ourCost;
    }

    public Long getTarifId() {
        return this.tarifId;
    }

    public BigDecimal getAccountNo() {
        return this.accountNo;
    }

    public BigDecimal getBillContract() {
        return this.billContract;
    }

    public BigDecimal getOurNds() {
        return this.ourNds;
    }

    public MsgCall getCall() {
        return this.call;
    }

    public Integer getChgtypeId() {
        return this.chgtypeId;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setCost(final BigDecimal cost) {
        this.cost = cost;
    }

    public void setExtracost(final BigDecimal extracost) {
        this.extracost = extracost;
    }

    public void setNdscost(final BigDecimal ndscost) {
        this.ndscost = ndscost;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    @JsonIgnore
    public void setMessage(final MsgMessage message) {
        this.message = message;
    }

    public void setCreated(final Date created) {
        this.created = created;
    }

    public void setOperatorId(final Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setTerminal(final String terminal) {
        this.terminal = terminal;
    }

    public void setChargeStateId(final Integer chargeStateId) {
        this.chargeStateId = chargeStateId;
    }

    public void setOurCost(final BigDecimal ourCost) {
        this.ourCost = ourCost;
    }

    public void setTarifId(final Long tarifId) {
        this.tarifId = tarifId;
    }

    public void setAccountNo(final BigDecimal accountNo) {
        this.accountNo = accountNo;
    }

    public void setBillContract(final BigDecimal billContract) {
        this.billContract = billContract;
    }

    public void setOurNds(final BigDecimal ourNds) {
        this.ourNds = ourNds;
    }

    @JsonIgnore
    public void setCall(final MsgCall call) {
        this.call = call;
    }

    public void setChgtypeId(final Integer chgtypeId) {
        this.chgtypeId = chgtypeId;
    }
}
