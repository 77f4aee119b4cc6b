/*
 * Maps voc_advice_state, a lookup table of advice states, each with a name and a required integer
 * flag, to a JPA entity with Lombok accessors.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "voc_advice_state")
public class VocAdviceState {
    @Id
    @Column(name = "advice_state_id", nullable = false)
    @Getter
    @Setter

    private Long    	id;              // Идентификатор

    @Column(name = "state_name", length = 50)
    @Getter
    @Setter

    private String 		stateName;       // Наименование

    /**
     * Non-null integer flag with no boolean conversion, so the raw stored number is exposed.
     */
    @Column(name = "f_advice",     nullable = false)
    @Getter
    @Setter

    private Integer     fAdvice;         // Признак уведомления

}
