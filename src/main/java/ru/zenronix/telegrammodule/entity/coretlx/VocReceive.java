/*
 * Maps a voc_receive row: its key and an optional name of at most 100 characters.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "voc_receive")
@Getter
@Setter
public class VocReceive {
    @Id
    @Column(name = "receive_id", nullable = false)
    private Long id;

    @Column(name = "name", length = 100)
    private String name;
}
