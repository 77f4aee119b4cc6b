/*
 * Maps voc_tlgprio, the telegram priority lookup: each row holds a required mark of up to three
 * characters, a note and a required integer priority.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "voc_tlgprio")
public class VocTlgprio {
    @Id
    @Column(name = "tlgprio_id", nullable = false)
    @Getter
    @Setter

    private Long    id;          // Идентификатор

    @Column(name = "mark", nullable = false, length = 3)
    @Getter
    @Setter

    private String  mark;        // Пометка телеграммы

    @Column(name = "note", length = 100)
    @Getter
    @Setter

    private String  note;        // Наименование

    /**
     * Non-null and kept separate from id, so sorting by priority has to use this column and not
     * the key.
     */
    @Column(name = "prio", nullable = false)
    @Getter
    @Setter

    private Integer prio;        // Приоритет

}
