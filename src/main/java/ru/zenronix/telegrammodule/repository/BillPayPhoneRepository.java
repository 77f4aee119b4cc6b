/*
 * Reads BillPayPhone entities, either one by its AON phone or every row whose closed field is
 * null.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.BillPayPhone;

public interface BillPayPhoneRepository extends JpaRepository<BillPayPhone, Long> {
    /**
     * A single-result lookup: null when nothing matches, and Spring Data throws if several rows
     * share the phone.
     */
    BillPayPhone findByAonPhone(String aonPhone);

    List<BillPayPhone> findAllByClosedIsNull();
}
