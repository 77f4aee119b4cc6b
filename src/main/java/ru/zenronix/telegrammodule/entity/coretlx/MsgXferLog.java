/*
 * Maps one msg_xfer_log row: an assigned key, an address id, an optional xfer id and four
 * timestamps, with plain accessors only.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "msg_xfer_log")
public class MsgXferLog {
    /**
     * No generator is declared, so the caller must set a unique id before persisting.
     */
    @Id
    @Column(name = "xfer_log_id", nullable = false)
    private Long id;

    /**
     * addressId and xferId are raw numeric columns with no association, so no referenced row is
     * loaded or checked here.
     */
    @Column(name = "address_id", nullable = false)
    private Long addressId;

    /**
     * TIMESTAMP keeps both date and time of day. Only created is declared not null, so a row may
     * be saved with created set and xfered, planned and started still null.
     */
    @Column(name = "xfered")
    @Temporal(TemporalType.TIMESTAMP)
    private Date xfered;

    @Column(name = "created", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date created;

    @Column(name = "planned")
    @Temporal(TemporalType.TIMESTAMP)
    private Date planned;

    @Column(name = "started")
    @Temporal(TemporalType.TIMESTAMP)
    private Date started;

    @Column(name = "xfer_id")
    private Long xferId;

    public Long getId() {
        return id;
    }

    public Long getAddressId() {
        return addressId;
    }

    public Date getXfered() {
        return xfered;
    }

    public Date getCreated() {
        return created;
    }

    public Date getPlanned() {
        return planned;
    }

    public Date getStarted() {
        return started;
    }

    public Long getXferId() {
        return xferId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setXfered(Date xfered) {
        this.xfered = xfered;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setPlanned(Date planned) {
        this.planned = planned;
    }

    public void setStarted(Date started) {
        this.started = started;
    }

    public void setXferId(Long xferId) {
        this.xferId = xferId;
    }
}
