/*
 * Maps a bill_svckind row: a named kind under a mandatory BillTariff, with numeric-boolean flags,
 * one-character columns p1 to p3, labels, validity timestamps and an optional BillTlgkind. It is
 * the inverse side of two relations, BillPrice.svckind through billPrices and BillService.svcKinds
 * through billServices, so those links are written only from BillPrice and BillService.
 * @JsonIgnoreProperties drops tarif, tlgkind, billServices and billPrices from JSON. This keeps
 * serialization from walking back into tariffs, services and prices or touching lazy proxies.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "bill_svckind")
@JsonIgnoreProperties({"tarif", "tlgkind", "billServices", "billPrices"})
public class BillSvckind {

    // Ids come one at a time from bill_svckind_seq, because allocationSize is 1.
    @Id
    @SequenceGenerator(name = "bill_svckind_seq", sequenceName = "bill_svckind_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "bill_svckind_seq")
    @Column(name = "svckind_id", nullable = false)
    private Long id;

    // With optional = false and nullable = false, every kind must reference a tariff, so tarif
    // must be set before persisting. The tariff is loaded lazily on first access.
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "tarif_id", nullable = false)
    private BillTariff tarif;

    @Column(name = "name", nullable = false, length = 50)
    private String name;

    // Like the f_ flags below, this is stored as 0 or 1 through NumericBooleanType and declared
    // NOT NULL, so a new kind needs each of them set.
    @Column(name = "required", nullable = false)
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean required;

    // The column length is 1, so each value holds at most one character; p2 and p3 have the same
    // limit.
    @Column(name = "p1", length = 1)
    private String p1;

    @Column(name = "p2", length = 1)
    private String p2;

    @Column(name = "p3", length = 1)
    private String p3;

    // created is required, while changed and closed may be null.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created", nullable = false)
    private Date created;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "changed", nullable = true)
    private Date changed;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "closed", nullable = true)
    private Date closed;

    // These labels allow 50 characters, whereas BillService declares 100 for its labels.
    @Column(name = "start_label", length = 50)
    private String startLabel;

    @Column(name = "end_label", length = 50)
    private String endLabel;

    @Column(name = "f_serve", nullable = false)
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean fServe;

    @Column(name = "f_second", nullable = false)
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean fSecond;

    // A raw id column, not an association.
    @Column(name = "operator_id")
    private Long operatorId;

    @Column(name = "f_notification", nullable = false)
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean fNotification;

    @Column(name = "f_printcopy", nullable = false)
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean fPrintcopy;

    @Column(name = "f_needrequest", nullable = false)
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean fNeedrequest;

    @Column(name = "f_needtg", nullable = false)
    @Type(type="org.hibernate.type.NumericBooleanType")
    private Boolean fNeedtg;

    // Optional and lazy, and left out of JSON by the class-level ignore list.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "tlgkind_id")
    private BillTlgkind tlgkind;

    // The inverse of BillPrice.svckind and lazy by JPA default. Adding a BillPrice to this set
    // writes nothing; the link is stored only when BillPrice.setSvckind is called before a flush.
    @OneToMany(mappedBy = "svckind")
    private Set<BillPrice> billPrices = new LinkedHashSet<>();

    // The inverse of BillService.svcKinds and lazy by default. bill_service_kind rows change only
    // through the service's set, so code that reads this set in the same session must update both
    // sides itself.
    @ManyToMany(mappedBy = "svcKinds")
    private Set<BillService> billServices = new LinkedHashSet<>();

    public Long getId() {
        return id;
    }

    public BillTariff getTarif() {
        return tarif;
    }

    public String getName() {
        return name;
    }

    public Boolean getRequired() {
        return required;
    }

    public String getP1() {
        return p1;
    }

    public String getP2() {
        return p2;
    }

    public String getP3() {
        return p3;
    }

    public Date getCreated() {
        return created;
    }

    public Date getChanged() {
        return changed;
    }

    public Date getClosed() {
        return closed;
    }

    public String getStartLabel() {
        return startLabel;
    }

    public String getEndLabel() {
        return endLabel;
    }

    public Boolean getFServe() {
        return fServe;
    }

    public Boolean getFSecond() {
        return fSecond;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public Boolean getFNotification() {
        return fNotification;
    }

    public Boolean getFPrintcopy() {
        return fPrintcopy;
    }

    public Boolean getFNeedrequest() {
        return fNeedrequest;
    }

    public Boolean getFNeedtg() {
        return fNeedtg;
    }

    public BillTlgkind getTlgkind() {
        return tlgkind;
    }

    public Set<BillPrice> getBillPrices() {
        return billPrices;
    }

    public Set<BillService> getBillServices() {
        return billServices;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTarif(BillTariff tarif) {
        this.tarif = tarif;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public void setP3(String p3) {
        this.p3 = p3;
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

    public void setStartLabel(String startLabel) {
        this.startLabel = startLabel;
    }

    public void setEndLabel(String endLabel) {
        this.endLabel = endLabel;
    }

    public void setFServe(Boolean fServe) {
        this.fServe = fServe;
    }

    public void setFSecond(Boolean fSecond) {
        this.fSecond = fSecond;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setFNotification(Boolean fNotification) {
        this.fNotification = fNotification;
    }

    public void setFPrintcopy(Boolean fPrintcopy) {
        this.fPrintcopy = fPrintcopy;
    }

    public void setFNeedrequest(Boolean fNeedrequest) {
        this.fNeedrequest = fNeedrequest;
    }

    public void setFNeedtg(Boolean fNeedtg) {
        this.fNeedtg = fNeedtg;
    }

    public void setTlgkind(BillTlgkind tlgkind) {
        this.tlgkind = tlgkind;
    }

    // Replacing either inverse set changes only the in-memory view; the stored links stay as their
    // owning sides hold them.
    public void setBillPrices(Set<BillPrice> billPrices) {
        this.billPrices = billPrices;
    }

    public void setBillServices(Set<BillService> billServices) {
        this.billServices = billServices;
    }
}
