/*
 * Reads BillPrice entities linked to a tarif, looked up by that tarif's id.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.BillPrice;

public interface BillPriceRepository  extends JpaRepository<BillPrice,Long> {

    /**
     * Top with no number limits the returned list to at most one price.
     */
    List<BillPrice> findTopBillPriceByTarif_Id(Long id);
}
