/*
 * Maps the voc_encoding table by its encoding_id key alone; no other column is read or written.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "voc_encoding")
@Getter
@Setter
public class VocEncoding {
    @Id
    @Column(name = "encoding_id", nullable = false)
    private Long id;
}
