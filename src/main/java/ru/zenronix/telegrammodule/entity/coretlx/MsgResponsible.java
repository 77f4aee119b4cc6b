/*
 * Maps a msg_responsible row with its key and the destination it belongs to.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "msg_responsible")
@Getter
@Setter
public class MsgResponsible {
    @Id
    @Column(name = "responsible_id", nullable = false)
    private Long id;

    /**
     * Loaded only when read and kept out of JSON, so serializing a row neither triggers a load nor
     * follows the link.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "dest_id")
    private MsgDest dest;
}
