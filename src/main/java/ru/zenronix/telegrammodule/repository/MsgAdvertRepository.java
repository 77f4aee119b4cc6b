/*
 * Finds the MsgAdvert tied to a given MsgMessage entity, matched by that message's identity.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.MsgAdvert;
import ru.zenronix.telegrammodule.entity.coretlx.MsgMessage;

public interface MsgAdvertRepository extends JpaRepository<MsgAdvert, Long> {

    /**
     * Returns null when the message has no advert, and throws if it has several.
     */
    MsgAdvert findByMessage(MsgMessage msgMessage);
}
