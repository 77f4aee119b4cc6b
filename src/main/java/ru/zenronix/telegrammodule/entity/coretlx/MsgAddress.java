/*
 * A JPA entity for the msg_address table. It holds an address's email, name, limits, body text and
 * options, plus links to other entities. Its id is not generated, so the caller assigns it. The
 * entity has required lazy many-to-one links to MsgTemplate and VocEncoding, and it owns a
 * many-to-many link to MsgDest through the msg_dest_address join table. Its flag-like values are
 * kept as raw Integer columns.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="msg_address")
public class MsgAddress {

    @Id
    @Column(name="address_id", nullable=false)
    private Long id;

    /**
     * Because of the lazy fetch, the template is loaded only on first access, and that access
     * needs an open persistence context. optional=false, together with the non-null join column,
     * means every address must point to a template.
     */
    @ManyToOne(fetch=FetchType.LAZY, optional=false)
    @JoinColumn(name="template_id", nullable=false)
    private MsgTemplate template;

    /**
     * The email column holds up to 300 characters and cannot be null. ccemail, further down, is
     * the same size but optional.
     */
    @Column(name="email", nullable=false, length=300)
    private String email;
    @Column(name="name", nullable=false, length=50)
    private String name;
    /**
     * maxCount, maxChar, attachment, crMode and fSecond are non-null Integers. The code attaches
     * no range or meaning to them beyond storing and returning them.
     */
    @Column(name="max_count", nullable=false)
    private Integer maxCount;
    @Lob
    @Column(name="body_text")
    private String bodyText;
    @Column(name="note", length=300)
    private String note;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="created", nullable=false)
    private Date created;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="changed")
    private Date changed;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="closed")
    private Date closed;
    @Column(name="operator_id")
    private Long operatorId;

    /**
     * The encoding link follows the same rules as template: it is loaded lazily and is required.
     */
    @ManyToOne(fetch=FetchType.LAZY, optional=false)
    @JoinColumn(name="encoding_id", nullable=false)
    private VocEncoding encoding;

    @Column(name="max_char", nullable=false)
    private Integer maxChar;
    @Column(name="attachment", nullable=false)
    private Integer attachment;
    @Column(name="cr_mode", nullable=false)
    private Integer crMode;
    @Column(name="f_second", nullable=false)
    private Integer fSecond;
    @Column(name="ccemail", length=300)
    private String ccemail;
    @Column(name="subject", length=100)
    private String subject;
    /**
     * extension is optional and holds at most 20 characters.
     */
    @Column(name="extension", length=20)
    private String extension;
    /**
     * This is the owning side of the link. Changes to this set are what insert or delete rows of
     * (address_id, dest_id) in msg_dest_address when the entity is flushed. The set starts empty
     * and keeps insertion order.
     */
    @ManyToMany
    @JoinTable(name="msg_dest_address",
            joinColumns =
            @JoinColumn(name="address_id"),
            inverseJoinColumns =
            @JoinColumn(name="dest_id"))
    private Set<MsgDest> msgDests = new LinkedHashSet<>();

    public Long getId() {
        return this.id;
    }

    public MsgTemplate getTemplate() {
        return this.template;
    }

    public String getEmail() {
        return this.email;
    }

    public String getName() {
        return this.name;
    }

    public Integer getMaxCount() {
        return this.maxCount;
    }

    public String getBodyText() {
        return this.bodyText;
    }

    public String getNote() {
        return this.note;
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

    public VocEncoding getEncoding() {
        return this.encoding;
    }

    public Integer getMaxChar() {
        return this.maxChar;
    }

    public Integer getAttachment() {
        return this.attachment;
    }

    public Integer getCrMode() {
        return this.crMode;
    }

    public Integer getFSecond() {
        return this.fSecond;
    }

    public String getCcemail() {
        return this.ccemail;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getExtension() {
        return this.extension;
    }

    /**
     * Returns the held set, not a copy, so callers change the stored links through it.
     */
    public Set<MsgDest> getMsgDests() {
        return this.msgDests;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setTemplate(final MsgTemplate template) {
        this.template = template;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setMaxCount(final Integer maxCount) {
        this.maxCount = maxCount;
    }

    public void setBodyText(final String bodyText) {
        this.bodyText = bodyText;
    }

    public void setNote(final String note) {
        this.note = note;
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

    public void setEncoding(final VocEncoding encoding) {
        this.encoding = encoding;
    }

    public void setMaxChar(final Integer maxChar) {
        this.maxChar = maxChar;
    }

    public void setAttachment(final Integer attachment) {
        this.attachment = attachment;
    }

    public void setCrMode(final Integer crMode) {
        this.crMode = crMode;
    }

    public void setFSecond(final Integer fSecond) {
        this.fSecond = fSecond;
    }

    public void setCcemail(final String ccemail) {
        this.ccemail = ccemail;
    }

    public void setSubject(final String subject) {
        this.subject = subject;
    }

    public void setExtension(final String extension) {
        this.extension = extension;
    }

    /**
     * Replacing the set swaps the whole collection. Passing null makes getMsgDests return null.
     */
    public void setMsgDests(final Set<MsgDest> msgDests) {
        this.msgDests = msgDests;
    }
}
