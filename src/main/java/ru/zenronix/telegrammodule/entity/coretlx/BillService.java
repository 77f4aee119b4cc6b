/*
 * Maps a bill_service row to an entity with a name, validity timestamps, labels, a BillTariff and
 * a set of BillSvckind links stored in the bill_service_kind join table. Both the tariff and the
 * kinds are fetched eagerly, and BillTariff.defService is eager back to BillService, so loading
 * one side loads the other. In JSON, BillSvckind's @JsonIgnoreProperties omits each kind's tarif,
 * tlgkind, billServices and billPrices, and BillTariff.defService is ignored; together these stop
 * serialization from cycling back to this service.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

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
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OrderBy;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "bill_service")
public class BillService {

    /**
     * Ids come one at a time from bill_service_seq, because allocationSize is 1.
     */
    @Id
    @SequenceGenerator(name = "bill_service_seq", sequenceName = "bill_service_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "bill_service_seq")
    @Column(name = "service_id", nullable = false)
    private Long id;

    @Column(name = "name", length = 100)
    private String name;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created", nullable = false)
    private Date created;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "closed", nullable = true)
    private Date closed;

    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "tarif_id")
    private BillTariff tariff;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "changed")
    private Date changed;

    @Column(name = "start_label", length = 100)
    private String startLabel;

    @Column(name = "end_label", length = 100)
    private String endLabel;

    @Column(name = "operator_id")
    private Long operatorId;

    /**
     * This side owns bill_service_kind; BillSvckind.billServices is its inverse (mappedBy), so a
     * link is written from this collection.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    @JoinTable(
            name = "bill_service_kind",
            joinColumns = @JoinColumn(name = "service_id"),
            inverseJoinColumns = @JoinColumn(name = "svckind_id")
    )
    @OrderBy("name ASC")
    private Set<BillSvckind> svcKinds = new LinkedHashSet<>();

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Date getCreated() {
        return created;
    }

    public Date getClosed() {
        return closed;
    }

    public BillTariff getTariff() {
        return tariff;
    }

    public Date getChanged() {
        return changed;
    }

    public String getStartLabel() {
        return startLabel;
    }

    public String getEndLabel() {
        return endLabel;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public Set<BillSvckind> getSvcKinds() {
        return svcKinds;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setClosed(Date closed) {
        this.closed = closed;
    }

    public void setTariff(BillTariff tariff) {
        this.tariff = tariff;
    }

    public void setChanged(Date changed) {
        this.changed = changed;
    }

    public void setStartLabel(String startLabel) {
        this.startLabel = startLabel;
    }

    public void setEndLabel(String endLabel) {
        this.endLabel = endLabel;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Replaces the whole set; a set supplied here is not sorted by name until the entity is loaded
     * again.
     */
    public void setSvcKinds(Set<BillSvckind> svcKinds) {
        this.svcKinds = svcKinds;
    }
}
