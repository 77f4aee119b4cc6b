/*
 * Lists BillTlgkind entities whose closed field is null, plus inherited CRUD operations.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.BillTlgkind;

public interface BillTlgkindRepository extends JpaRepository<BillTlgkind, Long> {
    List<BillTlgkind> findAllByClosedIsNull();
}
