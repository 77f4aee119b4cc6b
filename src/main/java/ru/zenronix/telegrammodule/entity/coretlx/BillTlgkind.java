/*
 * A JPA entity for the bill_tlgkind table, with plain getters and setters and no other logic. Its
 * id comes from a database sequence. The Boolean flags, `required` and the f-prefixed fields, are
 * stored through Hibernate's NumericBooleanType, so each one is an integer column of 0 or 1. The
 * entity is the inverse side of a one-to-many link to BillSvckind, and that collection is kept out
 * of Jackson JSON output.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name="bill_tlgkind")
public class BillTlgkind {

    /**
     * allocationSize 1 makes each new row take the next sequence value directly, with no block of
     * ids reserved in memory. Because of that, the ids written match what bill_tlgkind_seq hands
     * out, even when several application instances insert rows.
     */
    @Id
    @SequenceGenerator(
            name = "bill_tlgkind_seq",
            sequenceName = "bill_tlgkind_seq",
            allocationSize = 1
    )
    @GeneratedValue(
            strategy = GenerationType.SEQUENCE,
            generator = "bill_tlgkind_seq"
    )
    @Column(name="tlgkind_id", nullable=false)
    private Long id;

    @Column(name="name", nullable=false, length=50)
    private String name;
    /**
     * NumericBooleanType writes true as 1 and false as 0. The wrapper Boolean can still hold null
     * in memory, but the column is declared non-null, so set this before the row is saved.
     */
    @Column(name="required", nullable=false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean required;
    /**
     * p1, p2 and p3 are each one-character, non-null strings, since length is 1 and nullable is
     * false. A longer value will not fit the column.
     */
    @Column(name="p1", nullable=false, length=1)
    private String p1;
    @Column(name="p2", nullable=false, length=1)
    private String p2;
    @Column(name="p3", nullable=false, length=1)
    private String p3;
    /**
     * With TemporalType.TIMESTAMP, date and time of day are both stored. created is required,
     * while changed and closed may stay null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="created", nullable=false)
    private Date created;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="changed")
    private Date changed;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="closed")
    private Date closed;
    /**
     * This is a bare numeric column, not an association, so no operator entity is loaded or
     * checked through it.
     */
    @Column(name="operator_id")
    private Long operatorId;
    /**
     * startLabel and endLabel are optional strings of up to 50 characters each.
     */
    @Column(name="start_label", length=50)
    private String startLabel;
    @Column(name="end_label", length=50)
    private String endLabel;
    /**
     * The f-prefixed flags share the 0/1 numeric mapping used for `required`, and every one of
     * them is declared non-null.
     */
    @Column(name="f_serve", nullable=false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean fServe;
    @Column(name="f_second", nullable=false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean fSecond;
    @Column(name="f_notification", nullable=false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean fNotification;
    @Column(name="f_printcopy", nullable=false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean fPrintcopy;
    @Column(name="f_needrequest", nullable=false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean fNeedrequest;
    @Column(name="f_needtg", nullable=false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean fNeedtg;

    /**
     * Because of mappedBy, the `tlgkind` field on BillSvckind owns the foreign key. Adding to or
     * removing from this set alone writes nothing, so the link must be set on the BillSvckind
     * side. The set starts as an empty LinkedHashSet, which keeps insertion order. It is ignored
     * by Jackson, so serializing this entity never touches this collection, which JPA loads lazily
     * by default.
     */
    @JsonIgnore
    @OneToMany(mappedBy="tlgkind")
    private Set<BillSvckind> billSvckinds = new LinkedHashSet<>();

    /**
     * JPA needs this public no-argument constructor to create instances when it reads rows.
     */
    public BillTlgkind() {
    }

    public Long getId(){
        return this.id;
    }

    public String getName(){
        return this.name;
    }

    public Boolean getRequired(){
        return this.required;
    }

    public String getP1() {
        return this.p1;
    }

    public String getP2() {
        return this.p2;
    }

    public String getP3() {
        return this.p3;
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

    public String getStartLabel() {
        return this.startLabel;
    }

    public String getEndLabel() {
        return this.endLabel;
    }

    public Boolean getFServe() {
        return this.fServe;
    }

    public Boolean getFSecond() {
        return this.fSecond;
    }

    public Boolean getFNotification() {
        return this.fNotification;
    }

    public Boolean getFPrintcopy() {
        return this.fPrintcopy;
    }

    public Boolean getFNeedrequest() {
        return this.fNeedrequest;
    }

    public Boolean getFNeedtg() {
        return this.fNeedtg;
    }

    /**
     * Returns the held set itself, not a copy, so changes made by the caller go straight into this
     * entity's collection.
     */
    public Set<BillSvckind> getBillSvckinds() {
        return this.billSvckinds;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setRequired(final Boolean required) {
        this.required = required;
    }

    public void setP1(final String p1) {
        this.p1 = p1;
    }

    public void setP2(final String p2) {
        this.p2 = p2;
    }

    public void setP3(final String p3) {
        this.p3 = p3;
    }

    public void setCreated(final Date created) {
        this.created = created;
    }

    public void setChanged(final Date changed) {
        this.changed = changed;
    }

    public void setClosed(final Date closed) {
        this.closed = closed;
    }

    public void setOperatorId(final Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setStartLabel(final String startLabel) {
        this.startLabel = startLabel;
    }

    public void setEndLabel(final String endLabel) {
        this.endLabel = endLabel;
    }

    public void setFServe(final Boolean fServe) {
        this.fServe = fServe;
    }

    public void setFSecond(final Boolean fSecond) {
        this.fSecond = fSecond;
    }

    public void setFNotification(final Boolean fNotification) {
        this.fNotification = fNotification;
    }

    public void setFPrintcopy(final Boolean fPrintcopy) {
        this.fPrintcopy = fPrintcopy;
    }

    public void setFNeedrequest(final Boolean fNeedrequest) {
        this.fNeedrequest = fNeedrequest;
    }

    public void setFNeedtg(final Boolean fNeedtg) {
        this.fNeedtg = fNeedtg;
    }

    /**
     * Replaces the whole set reference. Passing null makes getBillSvckinds return null afterwards.
     * Jackson also ignores this setter, so incoming JSON cannot fill the collection.
     */
    @JsonIgnore
    public void setBillSvckinds(final Set<BillSvckind> billSvckinds) {
        this.billSvckinds = billSvckinds;
    }
}
