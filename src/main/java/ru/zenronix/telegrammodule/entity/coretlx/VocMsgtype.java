/*
 * Maps voc_msgtype rows to an entity with an id, a name and a group id.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "voc_msgtype")
public class VocMsgtype {
    @Id
    @Column(name = "msgtype_id", nullable = false)
    @Getter
    @Setter

    private Integer id;
    @Getter
    @Setter

    private String  name;
    @Getter
    @Setter

    private Long    groupId;

}
