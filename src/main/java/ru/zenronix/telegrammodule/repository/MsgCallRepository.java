/*
 * Lists an operator's MsgCall entities that are still open, that is, whose completed field is
 * null.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.MsgCall;

public interface MsgCallRepository extends JpaRepository<MsgCall, Long> {

    List<MsgCall> findAllByOperatorIdAndCompletedIsNull(Long id);
}
