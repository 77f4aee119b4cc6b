/*
 * Loads BillTariff entities by id as a plain value rather than the inherited Optional.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.BillTariff;

public interface BillTariffRepository  extends JpaRepository<BillTariff,Long> {

    /**
     * Returns null instead of an empty Optional when no tariff has the id.
     */
    BillTariff findBillTariffById(Long id);
}
