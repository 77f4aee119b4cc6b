/*
 * Lists BillService entities, either all with a null closed field or all linked to one tariff id.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.BillService;

public interface BillServiceRepository  extends JpaRepository<BillService,Long> {
    List<BillService> findAllByClosedIsNull();

    List<BillService> findAllByTariff_Id(Long tarifId);
}
