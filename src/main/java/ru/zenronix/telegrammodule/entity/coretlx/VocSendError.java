/*
 * Maps voc_send_error, a lookup of send error ids to descriptions of up to 100 characters.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "voc_send_error")
public class VocSendError {
    /**
     * The Integer id is assigned, not generated, and must be set before persisting.
     */
    @Id
    @Column(name = "error_id", nullable = false)
    @Getter
    @Setter

    private Integer id;             // Идентификатор ошибки

    @Column(name = "description", length = 100)
    @Getter
    @Setter

    private String  description;    // Описание
}
