/*
 * Maps voc_msg_state, the message state lookup with an id, a name and an archive flag. Lombok adds
 * a builder as well as no-argument and all-argument constructors.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.hibernate.annotations.Type;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Entity
@Table(name = "voc_msg_state")
public class VocMsgState {

    @Id
    @Column(name = "state_id", nullable = false)
    @Getter
    @Setter

    private Integer     id;       // Идентификатор состояния сообщения
    @Column(name = "name", length = 50)
    @Getter
    @Setter

    private String 	    name;        // Наименование состояния
    /**
     * Primitive boolean stored as 1 or 0 by NumericBooleanType; it cannot hold null, and the
     * column is declared non-null to match.
     */
    @Column(name = "archive",   nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    @Getter
    @Setter

    private boolean     archive;     // Признак для архива
}
