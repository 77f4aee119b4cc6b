/*
 * Maps a phone number to a region id through the region's abc_code prefix, using native SQL.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

import ru.zenronix.telegrammodule.entity.coretlx.VocRegion;

public interface VocRegionRepository extends JpaRepository<VocRegion, Long> {

    /**
     * A row matches when the phone starts with its abc_code, so abc_code 123 matches phone
     * 1234567, and several matching rows make the Optional lookup throw.
     */
    @Query(value = "select reg.region_id from voc_regions reg where :phone like (reg.abc_code || '%')", nativeQuery = true)
    Optional<Long> findByAbcCode(@Param("phone") String phone);
}
