/*
 * Inherited CRUD and paging access to MsgAddress entities keyed by Long.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.MsgAddress;

public interface MsgAddressRepository extends JpaRepository<MsgAddress, Long> {
}
