/*
 * Accesses MsgXferContent entities, whose key is the composite MsgXferContentId, and finds one by
 * the messageId inside that key.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.MsgXferContent;
import ru.zenronix.telegrammodule.entity.coretlx.MsgXferContentId;

/**
 * Accesses MsgXferLog entities and finds the one for an address whose started field is still null.
 */
public interface MsgXferContentRepository extends JpaRepository<MsgXferContent, MsgXferContentId> {

    MsgXferContent findById_MessageId(Long id);
}
