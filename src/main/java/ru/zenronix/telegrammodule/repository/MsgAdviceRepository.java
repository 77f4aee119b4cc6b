/*
 * Looks up the MsgAdvice for a message id, returning an empty Optional when none exists.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.MsgAdvice;

public interface MsgAdviceRepository extends JpaRepository<MsgAdvice,Long> {
    Optional<MsgAdvice> findByMessageId(Long id);
}
