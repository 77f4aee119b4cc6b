/*
 * Reads RefFgplace entities: the open ones for a region id, all open ones, both sorted by name, or
 * one by id.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.RefFgplace;

public interface RefFgplaceRepository extends JpaRepository<RefFgplace, Long> {
    List<RefFgplace> findAllByRegionIdAndClosedIsNullOrderByName(Long id);

    List<RefFgplace> findAllByClosedIsNullOrderByName();

    /**
     * Returns null, not an Optional, when the id is unknown.
     */
    RefFgplace findRefFgplaceById(Long id);
}
