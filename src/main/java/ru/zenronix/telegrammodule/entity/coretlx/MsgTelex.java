/*
 * Persists one row of msg_telex as a one-to-one extension of a MsgMessage, sharing that message's
 * key: message_id is both the primary key and the join column. The other fields map column for
 * column to strings and numbers, and the class has only accessors. Jackson skips the message
 * property, so JSON carries the id and the other columns but not the linked message.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.MapsId;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "msg_telex")
@JsonIgnoreProperties("message")
public class MsgTelex {
    @Id
    @Column(name = "message_id", nullable = false)
    private Long id;

    /**
     * This is the owning side of the link. Because message_id is also the primary key, a message
     * can have at most one row in this table.
     */
    @OneToOne()
    @MapsId
    @JoinColumn(name = "message_id")
    private MsgMessage message;

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "sign", length = 200)
    private String sign;

    /**
     * This is the only required text column. nullable and length describe the schema only, so a
     * null or a value longer than six characters is refused, if at all, by the database on flush.
     */
    @Column(name = "tlindex", nullable = false, length = 6)
    private String tlindex;

    @Column(name = "tlgend", length = 200)
    private String tlgend;


    @Column(name = "street", length = 200)
    private String street;

    @Column(name = "addressee", length = 150)
    private String addressee;

    @Column(name = "country", length = 50)
    private String country;

    @Column(name = "postend", length = 6)
    private String postend;

    /**
     * This is a bare number with no mapped association, so no town row is loaded or checked here.
     */
    @Column(name = "town_id")
    private Long townId;

    @Column(name = "first_address", length = 1000)
    private String firstAddress;

    @Column(name = "second_address", length = 1000)
    private String secondAddress;

    /**
     * The value is kept as text of up to 100 characters, not as a timestamp, so whatever format
     * the caller writes is stored unchanged and never parsed.
     */
    @Column(name = "serve_date", length = 100)
    private String serveDate;

    /**
     * Both Tlgprio columns are plain nullable numbers, and a null leaves the column empty.
     */
    @Column(name = "first_tlgprio")
    private Long firstTlgprio;

    @Column(name = "second_tlgprio")
    private Long secondTlgprio;

    @Column(name = "cond_address", length = 200)
    private String condAddress;

    @Column(name = "tlgplace_no")
    private Long tlgplaceNo;

    public void setMessage(MsgMessage message) {
        this.message = message;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTlindex(String tlindex) {
        this.tlindex = tlindex;
    }

    public void setTlgend(String tlgend) {
        this.tlgend = tlgend;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPostend(String postend) {
        this.postend = postend;
    }

    public void setTownId(Long townId) {
        this.townId = townId;
    }

    public void setFirstAddress(String firstAddress) {
        this.firstAddress = firstAddress;
    }

    public void setSecondAddress(String secondAddress) {
        this.secondAddress = secondAddress;
    }

    public void setServeDate(String serveDate) {
        this.serveDate = serveDate;
    }

    public void setFirstTlgprio(Long firstTlgprio) {
        this.firstTlgprio = firstTlgprio;
    }

    public void setSecondTlgprio(Long secondTlgprio) {
        this.secondTlgprio = secondTlgprio;
    }

    public void setCondAddress(String condAddress) {
        this.condAddress = condAddress;
    }

    public void setTlgplaceNo(Long tlgplaceNo) {
        this.tlgplaceNo = tlgplaceNo;
    }

    public Long getId() {
        return id;
    }

    public MsgMessage getMessage() {
        return message;
    }

    public String getSign() {
        return sign;
    }

    public String getTlindex() {
        return tlindex;
    }

    public String getTlgend() {
        return tlgend;
    }

    public String getStreet() {
        return street;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getCountry() {
        return country;
    }

    public String getPostend() {
        return postend;
    }

    public Long getTownId() {
        return townId;
    }

    public String getFirstAddress() {
        return firstAddress;
    }

    public String getSecondAddress() {
        return secondAddress;
    }

    public String getServeDate() {
        return serveDate;
    }

    public Long getFirstTlgprio() {
        return firstTlgprio;
    }

    public Long getSecondTlgprio() {
        return secondTlgprio;
    }

    public String getCondAddress() {
        return condAddress;
    }

    public Long getTlgplaceNo() {
        return tlgplaceNo;
    }
}
