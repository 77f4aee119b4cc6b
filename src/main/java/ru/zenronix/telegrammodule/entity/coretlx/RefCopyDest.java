/*
 * Maps ref_copy_dest rows and, unlike the other entities here, takes its key from a database
 * sequence. Besides the key it holds a name, start and end labels, two three-character telex
 * fields, audit timestamps and operator and region ids. All of them are set and read through plain
 * accessors, with no callbacks or checks.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ref_copy_dest")
public class RefCopyDest {
    /**
     * With allocationSize 1, each new row costs one call to ref_copy_dest_seq and takes that value
     * directly as its id, with no block of ids reserved in memory.
     */
    @Id
    @SequenceGenerator(name = "ref_copy_dest_seq", sequenceName = "ref_copy_dest_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ref_copy_dest_seq")
    @Column(name = "copy_dest_id", nullable = false)
    private Integer id;

    @Column(name = "dest_name", length = 100)
    private String destName;

    @Column(name = "start_label", length = 100)
    private String startLabel;

    @Column(name = "end_label", length = 100)
    private String endLabel;

    /**
     * Both telex columns allow at most three characters in the schema. The setters neither trim
     * nor check, so a longer value is refused, if at all, only by the database.
     */
    @Column(name = "telex_hi", length = 3)
    private String telexHi;

    @Column(name = "telex_lo", length = 3)
    private String telexLo;

    /**
     * No lifecycle callback fills created, changed or closed, so whoever saves the row sets them,
     * and all three may be null.
     */
    @Column(name = "created")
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

    @Column(name = "region_id")
    private Long regionId;

    public Integer getId() {
        return id;
    }

    public String getDestName() {
        return destName;
    }

    public String getStartLabel() {
        return startLabel;
    }

    public String getEndLabel() {
        return endLabel;
    }

    public String getTelexHi() {
        return telexHi;
    }

    public String getTelexLo() {
        return telexLo;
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

    public Long getRegionId() {
        return regionId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setStartLabel(String startLabel) {
        this.startLabel = startLabel;
    }

    public void setEndLabel(String endLabel) {
        this.endLabel = endLabel;
    }

    public void setTelexHi(String telexHi) {
        this.telexHi = telexHi;
    }

    public void setTelexLo(String telexLo) {
        this.telexLo = telexLo;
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

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }
}
