/*
 * Maps msg_template with its key and two optional timestamps, the last change and the closing;
 * either may be null.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "msg_template")
@Getter
@Setter
public class MsgTemplate {
    @Id
    @Column(name = "template_id", nullable = false)
    private Long id;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "changed")
    private Date changed;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "closed")
    private Date closed;
}
