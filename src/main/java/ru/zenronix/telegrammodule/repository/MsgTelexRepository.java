/*
 * Inherited CRUD and paging access to MsgTelex entities keyed by Long.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.MsgTelex;

public interface MsgTelexRepository extends JpaRepository<MsgTelex, Long>
{

}
