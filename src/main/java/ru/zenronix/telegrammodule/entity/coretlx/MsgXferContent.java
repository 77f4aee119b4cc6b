/*
 * Maps msg_xfer_content as a pure link table: each row is nothing but its xfer_log_id and
 * message_id key pair.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "msg_xfer_content")
public class MsgXferContent {
    @EmbeddedId
    private MsgXferContentId id;

    public MsgXferContentId getId() {
        return id;
    }

    public void setId(MsgXferContentId id) {
        this.id = id;
    }
}
