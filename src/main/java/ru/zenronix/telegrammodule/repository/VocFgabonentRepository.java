/*
 * Inherited CRUD and paging access to VocFgabonent entities keyed by Long.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.VocFgabonent;

public interface VocFgabonentRepository extends JpaRepository<VocFgabonent, Long> {

}
