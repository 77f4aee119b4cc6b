/*
 * Lists VocMsgState entities, keyed by Integer, whose archive flag equals the argument.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.VocMsgState;

public interface VocMsgStateRepository extends JpaRepository<VocMsgState, Integer> {

    List<VocMsgState> findAllByArchive(boolean isArchive);
}
