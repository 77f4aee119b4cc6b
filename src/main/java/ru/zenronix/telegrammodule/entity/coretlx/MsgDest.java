/*
 * Maps one row of msg_dest, holding its descriptive columns, a lazy link to a BillTariff and three
 * collections of related rows. Unlike the sequence-keyed entities, its id has no generator and
 * must be assigned by the caller before saving. Addresses are linked through the msg_dest_address
 * join table, which this side owns. The responsible and rubric sets are inverse sides, owned by
 * the dest field of MsgResponsible and of RefDestRubric.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "msg_dest")
public class MsgDest {
    @Id
    @Column(name = "dest_id", nullable = false)
    private Long id;

    @Column(name = "name", nullable = false, length = 100)
    private String name;

    @Column(name = "info", length = 4000)
    private String info;

    /**
     * Not null, with precision 10 and scale 2: up to 8 digits before the decimal point and 2
     * after, for example 12345678.90.
     */
    @Column(name = "nds", nullable = false, precision = 10, scale = 2)
    private BigDecimal nds;

    @Column(name = "bill_name", length = 100)
    private String billName;

    @Column(name = "j_address", length = 100)
    private String jAddress;

    @Column(name = "inn", length = 50)
    private String inn;

    @Column(name = "contr", length = 50)
    private String contr;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "closed")
    private Date closed;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created", nullable = false)
    private Date created;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "changed")
    private Date changed;

    @Column(name = "short_name", length = 100)
    private String shortName;

    /**
     * Lazy fetch means the tariff is loaded on first access. Touching it after the persistence
     * context is closed makes Hibernate throw a lazy initialization error.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "tarif_id")
    private BillTariff tarif;

    /**
     * Declared not null, so releaseCount must be set on every new destination before it is saved.
     */
    @Column(name = "release_count", nullable = false)
    private Integer releaseCount;

    @Column(name = "operator_id")
    private Long operatorId;

    @Column(name = "region_id")
    private Long regionId;

    /**
     * Owning side of the many-to-many: adding or removing an address here inserts or deletes a
     * msg_dest_address row with dest_id and address_id when the entity is flushed. The same table
     * is also mapped as the MsgDestAddress entity. JsonIgnore keeps this set out of JSON in both
     * directions, together with the annotation on the setter.
     */
    @JsonIgnore
    @ManyToMany
    @JoinTable(
            name = "msg_dest_address",
            joinColumns = @JoinColumn(name = "dest_id"),
            inverseJoinColumns = @JoinColumn(name = "address_id")
    )
    private Set<MsgAddress> msgAddresses = new LinkedHashSet<>();

    @OneToMany(mappedBy = "dest")
    private Set<MsgResponsible> msgResponsibles = new LinkedHashSet<>();

    /**
     * Unlike the other two sets, this one is not initialized. On a MsgDest created with new, the
     * getter returns null until a set is assigned or Hibernate loads the entity.
     */
    @OneToMany(mappedBy = "dest")
    private Set<RefDestRubric> refDestRubrics;

    public Long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getInfo() {
        return this.info;
    }

    public BigDecimal getNds() {
        return this.nds;
    }

    public String getBillName() {
        return this.billName;
    }

    public String getJAddress() {
        return this.jAddress;
    }

    public String getInn() {
        return this.inn;
    }

    public String getContr() {
        return this.contr;
    }

    public Date getClosed() {
        return this.closed;
    }

    public Date getCreated() {
        return this.created;
    }

    public Date getChanged() {
        return this.changed;
    }

    public String getShortName() {
        return this.shortName;
    }

    public BillTariff getTarif() {
        return this.tarif;
    }

    public Integer getReleaseCount() {
        return this.releaseCount;
    }

    public Long getOperatorId() {
        return this.operatorId;
    }

    public Long getRegionId() {
        return this.regionId;
    }

    public Set<MsgAddress> getMsgAddresses() {
        return this.msgAddresses;
    }

    public Set<MsgResponsible> getMsgResponsibles() {
        return this.msgResponsibles;
    }

    public Set<RefDestRubric> getRefDestRubrics() {
        return this.refDestRubrics;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setInfo(final String info) {
        this.info = info;
    }

    public void setNds(final BigDecimal nds) {
        this.nds = nds;
    }

    public void setBillName(final String billName) {
        this.billName = billName;
    }

    public void setJAddress(final String jAddress) {
        this.jAddress = jAddress;
    }

    public void setInn(final String inn) {
        this.inn = inn;
    }

    public void setContr(final String contr) {
        this.contr = contr;
    }

    public void setClosed(final Date closed) {
        this.closed = closed;
    }

    public void setCreated(final Date created) {
        this.created = created;
    }

    public void setChanged(final Date changed) {
        this.changed = changed;
    }

    public void setShortName(final String shortName) {
        this.shortName = shortName;
    }

    public void setTarif(final BillTariff tarif) {
        this.tarif = tarif;
    }

    public void setReleaseCount(final Integer releaseCount) {
        this.releaseCount = releaseCount;
    }

    public void setOperatorId(final Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setRegionId(final Long regionId) {
        this.regionId = regionId;
    }

    @JsonIgnore
    public void setMsgAddresses(final Set<MsgAddress> msgAddresses) {
        this.msgAddresses = msgAddresses;
    }

    public void setMsgResponsibles(final Set<MsgResponsible> msgResponsibles) {
        this.msgResponsibles = msgResponsibles;
    }

    public void setRefDestRubrics(final Set<RefDestRubric> refDestRubrics) {
        this.refDestRubrics = refDestRubrics;
    }
}
