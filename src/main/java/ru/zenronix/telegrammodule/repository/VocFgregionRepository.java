/*
 * Finds the single VocFgregion for a given pair of region id and fgabonent id, or an empty
 * Optional.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.VocFgregion;

public interface VocFgregionRepository extends JpaRepository<VocFgregion,Long> {
    Optional<VocFgregion> findByRegionIdAndFgabonentId(Long regionId, Long fgabonentId);
}
