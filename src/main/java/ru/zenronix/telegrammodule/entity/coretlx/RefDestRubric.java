/*
 * Maps ref_dest_rubric rows, each tied to one MsgDest through the required dest_id column. It
 * offers an all-fields constructor for building a row in one call and the no-argument one JPA
 * needs for loading. The parent link is hidden from JSON in both directions.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "ref_dest_rubric")
public class RefDestRubric {
    /**
     * The id is assigned by callers, since no generator is declared.
     */
    @Id
    @Column(name = "dest_rubric_id", nullable = false)
    private Long id;

    @Column(name = "name", length = 100)
    private String name;

    @Column(name = "label", length = 50)
    private String label;

    @Column(name = "order_no")
    private Long orderNo;

    /**
     * This is the owning side of the link: dest_id is written from this field and may not be null,
     * so a dest must be set before saving. A ManyToOne loads eagerly by default, so reading a
     * rubric also loads its MsgDest.
     */
    @JsonIgnore
    @ManyToOne
    @JoinColumn(name = "dest_id", nullable = false)
    private MsgDest dest;

    /**
     * This is a raw id column with no mapped association.
     */
    @Column(name = "my_rubric_id")
    private Long myRubricId;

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

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public MsgDest getDest() {
        return dest;
    }

    public Long getMyRubricId() {
        return myRubricId;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    @JsonIgnore
    public void setDest(MsgDest dest) {
        this.dest = dest;
    }

    public void setMyRubricId(Long myRubricId) {
        this.myRubricId = myRubricId;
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

    /**
     * Every argument is copied as given, with no null checks. A null dest or null created is
     * therefore refused only by the database on flush.
     */
    public RefDestRubric(Long id, String name, String label, Long orderNo, MsgDest dest, Long myRubricId, Date created, Date changed, Date closed, Long operatorId) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.orderNo = orderNo;
        this.dest = dest;
        this.myRubricId = myRubricId;
        this.created = created;
        this.changed = changed;
        this.closed = closed;
        this.operatorId = operatorId;
    }

    /**
     * Declaring the constructor above removes Java's implicit default constructor. JPA needs a
     * no-argument constructor to build loaded rows, so this one must stay.
     */
    public RefDestRubric() {
    }
}
