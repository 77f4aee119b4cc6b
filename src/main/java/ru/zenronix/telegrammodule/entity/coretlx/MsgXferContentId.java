/*
 * This is the composite key embedded by MsgXferContent. JPA requires such a key to be Serializable
 * and to compare by value, which equals and hashCode do over both ids.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.Hibernate;

@Embeddable
public class MsgXferContentId implements Serializable {
    private static final long serialVersionUID = 731194835009951048L;
    @Column(name = "xfer_log_id", nullable = false)
    private Long xferLogId;

    @Column(name = "message_id", nullable = false)
    private Long messageId;

    @Override
    public int hashCode() {
        return Objects.hash(xferLogId, messageId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Hibernate.getClass unwraps a lazy proxy to its real class. As a result, a proxied key
        // equals a plain key that holds the same two ids.
        if (o == null || Hibernate.getClass(this) != Hibernate.getClass(o)) return false;
        MsgXferContentId entity = (MsgXferContentId) o;
        return Objects.equals(this.xferLogId, entity.xferLogId) &&
               Objects.equals(this.messageId, entity.messageId);
    }

    public Long getXferLogId() {
        return xferLogId;
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setXferLogId(Long xferLogId) {
        this.xferLogId = xferLogId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }
}
