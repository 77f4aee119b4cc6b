/*
 * Maps a bill_tarif row to an entity carrying a name, the decimal amounts profit and nds, a
 * subtractNds flag, validity timestamps, a default BillService and eagerly loaded VocUnit and
 * VocMsgtype. Unlike the other billing entities here, its id is not generated, so the caller
 * assigns it. BillPrice.tarif owns the link to prices; billPrices is only the inverse view and is
 * kept out of JSON, along with defService.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "bill_tarif")
public class BillTariff {

    @Id
    @Column(name = "tarif_id", nullable = false)
    private Long id;

    @Column(name = "name", nullable = false, length = 50)
    private String name;

    /**
     * Precision 5 and scale 2 allow values up to 999.99, for example 18.00; nds has the same
     * bounds.
     */
    @Column(name = "profit", nullable = false, precision = 5, scale = 2)
    private BigDecimal profit;

    @Column(name = "nds", nullable = false, precision = 5, scale = 2)
    private BigDecimal nds;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "closed", nullable = true)
    private Date closed;

    /**
     * unit and msgtype are required and eager, so each load of a tariff also fetches them, and
     * both appear in its JSON.
     */
    @ManyToOne(fetch = FetchType.EAGER, optional = false)
    @JoinColumn(name = "unit_id", nullable = false)
    private VocUnit unit;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created", nullable = false)
    private Date created;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "changed", nullable = true)
    private Date changed;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "opened", nullable = false)
    private Date opened;

    @JsonIgnore
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "def_service_id")
    private BillService defService;

    @ManyToOne(fetch = FetchType.EAGER, optional = false)
    @JoinColumn(name = "msgtype_id", nullable = false)
    private VocMsgtype msgtype;

    @Column(name = "operator_id")
    private Long operatorId;

    @Column(name = "external_id")
    private Long externalId;

    /**
     * A primitive boolean, so a new tariff defaults to false and the value is never null; it is
     * stored as 0 or 1.
     */
    @Column(name = "subtract_nds", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private boolean subtractNds;

    /**
     * The inverse of BillPrice.tarif and lazy by default. It has no initializer, so on a new,
     * unsaved tariff it is null until setBillPrices is called.
     */
    @JsonIgnore
    @OneToMany(mappedBy = "tarif")
    private Set<BillPrice> billPrices;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public BigDecimal getNds() {
        return nds;
    }

    public Date getClosed() {
        return closed;
    }

    public VocUnit getUnit() {
        return unit;
    }

    public Date getCreated() {
        return created;
    }

    public Date getChanged() {
        return changed;
    }

    public Date getOpened() {
        return opened;
    }

    public BillService getDefService() {
        return defService;
    }

    public VocMsgtype getMsgtype() {
        return msgtype;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public Long getExternalId() {
        return externalId;
    }

    public boolean isSubtractNds() {
        return subtractNds;
    }

    public Set<BillPrice> getBillPrices() {
        return billPrices;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public void setNds(BigDecimal nds) {
        this.nds = nds;
    }

    public void setClosed(Date closed) {
        this.closed = closed;
    }

    public void setUnit(VocUnit unit) {
        this.unit = unit;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setChanged(Date changed) {
        this.changed = changed;
    }

    public void setOpened(Date opened) {
        this.opened = opened;
    }

    @JsonIgnore
    public void setDefService(BillService defService) {
        this.defService = defService;
    }

    public void setMsgtype(VocMsgtype msgtype) {
        this.msgtype = msgtype;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setExternalId(Long externalId) {
        this.externalId = externalId;
    }

    public void setSubtractNds(boolean subtractNds) {
        this.subtractNds = subtractNds;
    }

    @JsonIgnore
    public void setBillPrices(Set<BillPrice> billPrices) {
        this.billPrices = billPrices;
    }
}
