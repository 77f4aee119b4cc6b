/*
 * Maps one row of the msg_call table to a JPA entity whose state is read and written only through
 * plain getters and setters, with no logic of its own. Because the @Id annotation sits on a field,
 * the persistence provider uses field access, so column names come from the @Column annotations
 * and renaming an accessor does not change the mapping. The entity is the inverse side of a
 * one-to-many link from BillAbocharge, which holds the foreign key through its call field.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.math.BigDecimal;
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
@Table(name = "msg_call")
public class MsgCall {
    /**
     * The key is drawn from the database sequence msg_call_seq on insert. With allocationSize 1,
     * Hibernate asks the sequence once for each new row instead of reserving a block, so ids match
     * sequence values one to one. Leave id null on a new call so the generator can assign it.
     */
    @Id
    @SequenceGenerator(name = "msg_call_seq",sequenceName = "msg_call_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "msg_call_seq")
    @Column(name = "call_id", nullable = false)
    private Long id;
    /**
     * aonPhone and callPhone are free strings limited to 20 characters by the column length, and
     * the entity does no format checking of its own.
     */
    @Column(name = "aon_phone", length = 20)
    private String aonPhone;
    @Column(name = "call_phone", length = 20)
    private String callPhone;
    /**
     * NumericBooleanType stores true as 1 and false as 0 in a numeric column. This column is
     * nullable, so getReverseCall can return null, and unboxing that into a primitive boolean
     * throws a NullPointerException.
     */
    @Column(name = "reverse_call")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean reverseCall;
    @Column(name = "abonent_id", length = 20)
    private String abonentId;
    @Column(name = "contract_id")
    private Long contractId;
    @Column(name = "contract_no", length = 20)
    private String contractNo;
    @Column(name = "fgplace_id")
    private Long fgplaceId;
    @Column(name = "fgabonent_id")
    private Long fgabonentId;
    /**
     * Declared not null in the mapping, so a call needs a created time before it is saved.
     * TIMESTAMP keeps both the date and the time of the java.util.Date.
     */
    @Column(name = "created", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date created;
    @Column(name = "changed")
    @Temporal(TemporalType.TIMESTAMP)
    private Date changed;
    @Column(name = "closed")
    @Temporal(TemporalType.TIMESTAMP)
    private Date closed;
    @Column(name = "inn", length = 20)
    private String inn;
    @Column(name = "kpp", length = 20)
    private String kpp;
    @Column(name = "name", length = 300)
    private String name;
    @Column(name = "address", length = 350)
    private String address;
    @Column(name = "j_address", length = 350)
    private String jAddress;
    @Column(name = "pay_phone", length = 20)
    private String payPhone;
    @Column(name = "phone_town", length = 100)
    private String phoneTown;
    /**
     * Not null, like fAutoHeader and fAvance, so this flag must be set to true or false before the
     * entity is saved. It is then stored as 1 or 0.
     */
    @Column(name = "charge_nds", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean chargeNds;
    @Column(name = "fgplace_num", length = 20)
    private String fgplaceNum;
    @Column(name = "cdr_call_id")
    private Long cdrCallId;
    @Column(name = "key_word", length = 100)
    private String keyWord;
    @Column(name = "user_login_id")
    private Long userLoginId;
    @Column(name = "operator_id")
    private Long operatorId;
    /**
     * Precision 15 with scale 2 describes a column of up to 13 digits before the decimal point and
     * 2 after, for example 1234567890123.45.
     */
    @Column(name = "limit_sum", precision = 15, scale = 2)
    private BigDecimal limitSum;
    @Column(name = "region_id")
    private Long regionId;
    @Column(name = "receive_id")
    private Long receiveId;
    @Column(name = "f_auto_header", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean fAutoHeader;
    @Column(name = "completed")
    @Temporal(TemporalType.TIMESTAMP)
    private Date completed;
    @Column(name = "f_avance", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean fAvance;

    /**
     * Inverse side of the relation: BillAbocharge owns the link through its call field, so adding
     * an element here without setting that field on the element does not store the link. The set
     * is lazily loaded, which is the JPA default for one-to-many, and LinkedHashSet keeps its
     * elements in insertion order while in memory.
     */
    @OneToMany(mappedBy = "call")
    private Set<BillAbocharge> billAbocharges = new LinkedHashSet<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAonPhone() {
        return aonPhone;
    }

    public void setAonPhone(String aonPhone) {
        this.aonPhone = aonPhone;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public Boolean getReverseCall() {
        return reverseCall;
    }

    public void setReverseCall(Boolean reverseCall) {
        this.reverseCall = reverseCall;
    }

    public String getAbonentId() {
        return abonentId;
    }

    public void setAbonentId(String abonentId) {
        this.abonentId = abonentId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public Long getFgplaceId() {
        return fgplaceId;
    }

    public void setFgplaceId(Long fgplaceId) {
        this.fgplaceId = fgplaceId;
    }

    public Long getFgabonentId() {
        return fgabonentId;
    }

    public void setFgabonentId(Long fgabonentId) {
        this.fgabonentId = fgabonentId;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getChanged() {
        return changed;
    }

    public void setChanged(Date changed) {
        this.changed = changed;
    }

    public Date getClosed() {
        return closed;
    }

    public void setClosed(Date closed) {
        this.closed = closed;
    }

    public String getInn() {
        return inn;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public String getKpp() {
        return kpp;
    }

    public void setKpp(String kpp) {
        this.kpp = kpp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getjAddress() {
        return jAddress;
    }

    public void setjAddress(String jAddress) {
        this.jAddress = jAddress;
    }

    public String getPayPhone() {
        return payPhone;
    }

    public void setPayPhone(String payPhone) {
        this.payPhone = payPhone;
    }

    public String getPhoneTown() {
        return phoneTown;
    }

    public void setPhoneTown(String phoneTown) {
        this.phoneTown = phoneTown;
    }

    public Boolean getChargeNds() {
        return chargeNds;
    }

    public void setChargeNds(Boolean chargeNds) {
        this.chargeNds = chargeNds;
    }

    public String getFgplaceNum() {
        return fgplaceNum;
    }

    public void setFgplaceNum(String fgplaceNum) {
        this.fgplaceNum = fgplaceNum;
    }

    public Long getCdrCallId() {
        return cdrCallId;
    }

    public void setCdrCallId(Long cdrCallId) {
        this.cdrCallId = cdrCallId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Long getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(Long userLoginId) {
        this.userLoginId = userLoginId;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public BigDecimal getLimitSum() {
        return limitSum;
    }

    public void setLimitSum(BigDecimal limitSum) {
        this.limitSum = limitSum;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public Long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(Long receiveId) {
        this.receiveId = receiveId;
    }

    public Date getCompleted() {
        return completed;
    }

    public void setCompleted(Date completed) {
        this.completed = completed;
    }

    /**
     * Returns the held collection itself rather than a copy, so changes made through it affect
     * this entity's set.
     */
    public Set<BillAbocharge> getBillAbocharges() { return billAbocharges; }

    /**
     * Replaces the set reference; passing null makes the getter return null.
     */
    public void setBillAbocharges(Set<BillAbocharge> billAbocharges) { this.billAbocharges = billAbocharges; }

    /**
     * On a new instance this flag is null until it is set, and the mapping declares its column not
     * null, so it needs a value before the entity is saved.
     */
    public Boolean getfAutoHeader() {
        return fAutoHeader;
    }

    public void setfAutoHeader(Boolean fAutoHeader) {
        this.fAutoHeader = fAutoHeader;
    }

    public Boolean getfAvance() {
        return fAvance;
    }

    public void setfAvance(Boolean fAvance) {
        this.fAvance = fAvance;
    }
}
