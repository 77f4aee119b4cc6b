/*
 * A JPA entity for the msg_advert table, which shares its primary key with a MsgMessage through
 * @MapsId, so message_id is both the key and the foreign key. Each advert points to one
 * RefDestRubric, and its release value goes through AdvertReleaseConvertor. In JSON output the id,
 * message and destRubric are all left out.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MapsId;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import ru.zenronix.telegrammodule.convertor.AdvertReleaseConvertor;
import ru.zenronix.telegrammodule.entity.AdvertReleases;

@Entity
@Table(name = "msg_advert")
@JsonIgnoreProperties({"message", "destRubric"})
public class MsgAdvert {

    @Id
    @JsonIgnore
    @Column(name = "message_id", nullable = false)
    private Long id;

    // Because of @MapsId, the id is taken from the linked message when the entity is persisted.
    // Set the message first, and calling setId is not needed for that.
    @MapsId
    @OneToOne
    @JoinColumn(name = "message_id")
    private MsgMessage message;

    // Every advert needs a rubric, since dest_rubric_id is non-null. This is a plain many-to-one
    // link, loaded eagerly by JPA default.
    @ManyToOne
    @JoinColumn(name = "dest_rubric_id", nullable = false)
    private RefDestRubric destRubric;

    // There is no @Column here, so the column name falls back to the field name, release.
    @Convert(converter = AdvertReleaseConvertor.class)
    private AdvertReleases release;


    @JsonIgnore
    public void setId(Long id) {
        this.id = id;
    }

    public void setMessage(MsgMessage message) {
        this.message = message;
    }

    public void setDestRubric(RefDestRubric destRubric) {
        this.destRubric = destRubric;
    }

    public void setRelease(AdvertReleases release) {
        this.release = release;
    }

    public Long getId() {
        return id;
    }

    public MsgMessage getMessage() {
        return message;
    }

    public RefDestRubric getDestRubric() {
        return destRubric;
    }

    public AdvertReleases getRelease() {
        return release;
    }
}
