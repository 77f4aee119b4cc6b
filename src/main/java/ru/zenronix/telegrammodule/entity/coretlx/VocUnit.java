/*
 * Maps a voc_unit row: its key and an optional name of at most 50 characters.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "voc_unit")
@Getter
@Setter
public class VocUnit {
    @Id
    @Column(name = "unit_id", nullable = false)
    private Long id;

    @Column(name = "name", length = 50)
    private String name;
}
