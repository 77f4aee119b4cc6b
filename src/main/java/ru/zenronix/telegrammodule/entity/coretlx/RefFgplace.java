/*
 * Maps ref_fgplace rows: a required name, audit timestamps, an operator id, two telex text fields
 * and receive and region ids. All of them are read and written through plain accessors, with no
 * logic or callbacks.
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
@Table(name = "ref_fgplace")
public class RefFgplace {
    /**
     * No generator is declared, so a unique id must be set before persisting.
     */
    @Id
    @Column(name = "fgplace_id", nullable = false)
    private Long id;

    @Column(name = "name", nullable = false, length = 50)
    private String name;

    /**
     * Among the timestamps only created is declared not null. Nothing in the class fills it, so
     * the caller must set it, while changed and closed may stay null.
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

    @Column(name = "operator_id")
    private Long operatorId;

    /**
     * telexTown and telexIndex are limited to 200 and 10 characters in the schema only, and values
     * are stored exactly as set.
     */
    @Column(name = "telex_town", length = 200)
    private String telexTown;

    @Column(name = "telex_index", length = 10)
    private String telexIndex;

    /**
     * receiveId and regionId are bare numbers with no association, so the rows they refer to are
     * neither loaded nor checked.
     */
    @Column(name = "receive_id")
    private Long receiveId;

    @Column(name = "region_id")
    private Long regionId;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public Long getOperatorId() {
        return operatorId;
    }

    public String getTelexTown() {
        return telexTown;
    }

    public String getTelexIndex() {
        return telexIndex;
    }

    public Long getReceiveId() {
        return receiveId;
    }

    public Long getRegionId() {
        return regionId;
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

    public void setChanged(Date changed) {
        this.changed = changed;
    }

    public void setClosed(Date closed) {
        this.closed = closed;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setTelexTown(String telexTown) {
        this.telexTown = telexTown;
    }

    public void setTelexIndex(String telexIndex) {
        this.telexIndex = telexIndex;
    }

    public void setReceiveId(Long receiveId) {
        this.receiveId = receiveId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }
}
