/*
 * Maps voc_fgabonent rows to an entity holding a required name, an optional receiver id, a
 * required numeric-boolean header flag and a read-only text view of clientcat.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.Formula;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "voc_fgabonent")
public class VocFgabonent {
    @Id
    @Column(name = "fgabonent_id", nullable = false)
    @Getter
    @Setter

    private Long    id;                // Идентификатор

    @Column(name = "name", length = 50, nullable = false)
    @Getter
    @Setter

    private String  name;              // Наименование

    @Column(name = "receive_id")
    @Getter
    @Setter

    private Long    receiveId;         // Получатель сообщений

    /**
     * NumericBooleanType stores the Boolean as a number, 1 for true and 0 for false.
     */
    @Column(name = "f_auto_header",    nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Getter
    @Setter

    private Boolean    fAutoHeader;       // Признак формирования шапки

    @Formula("cast(clientcat as varchar(200))")
    @Column(name = "clientcat")
    @Getter
    @Setter

    private String clientcat;

}
