/*
 * Inherited CRUD and paging access to MsgState entities keyed by Long.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.MsgState;

public interface MsgStateRepository extends JpaRepository<MsgState, Long> {
}
