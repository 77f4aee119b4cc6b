/*
 * Maps the msg_intelex table by its intelex_id key alone; no other column is mapped.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "msg_intelex")
@Getter
@Setter
public class MsgIntelex {
    @Id
    @Column(name = "intelex_id", nullable = false)
    private Long id;
}
