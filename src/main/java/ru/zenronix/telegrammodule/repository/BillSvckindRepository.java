/*
 * Reads BillSvckind entities: the open ones, the required or optional kinds of a tarif, and the
 * kinds attached to one service.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

import ru.zenronix.telegrammodule.entity.coretlx.BillSvckind;

public interface BillSvckindRepository extends JpaRepository<BillSvckind, Long> {
    List<BillSvckind> findAllByClosedIsNull();

    List<BillSvckind> findAllByTarif_IdAndRequiredIsTrue(Long id);

    List<BillSvckind> findAllByTarif_IdAndRequiredIsFalse(Long id);


    /**
     * Selects the svcKinds collection of the BillService with the given id, so an unknown id
     * yields an empty list.
     */
    @Query("select bs.svcKinds from BillService bs where bs.id=:serviceId")
    List<BillSvckind> findByBillServices_Id(@Param("serviceId") Long serviceId);
}
