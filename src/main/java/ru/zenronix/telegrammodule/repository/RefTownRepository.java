package ru.zenronix.telegrammodule.repository;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

import ru.zenronix.telegrammodule.entity.coretlx.RefTown;

public interface RefTownRepository extends JpaRepository<RefTown, Long>, JpaSpecificationExecutor<RefTown> {
    /**
     * Towns whose name contains the text and that are open, or closed after the date.
     */
    @Query("from RefTown t where upper(t.name) like upper(concat('%', ?1, '%')) and (t.closed is null or t.closed > ?2)")
    List<RefTown> findByNameIsContainingIgnoreCaseAndClosedIsNullOrClosedAfter(String name, Date date);

    /**
     * Same as above, with a prefix match instead of a substring match.
     */
    @Query("from RefTown t where upper(t.name) like upper(concat(?1, '%')) and (t.closed is null or t.closed > ?2)")
    List<RefTown> findByNameIsStartingWithIgnoreCaseAndClosedIsNullOrClosedAfter(String name, Date date);

    @Query("select distinct t.district from RefTown t where t.province.id = ?1 and t.district is not null")
    List<String> findDistinctDistrictsByProvinceId( Long provinceId);

    List<RefTown> findByProvinceId(Long id);

    /**
     * Exact, case-sensitive match on the district.
     */
    List<RefTown> findByDistrictAndProvinceId(String district, Long id);

    // Действующие города вместе с провинцией и страной
    @Query("from RefTown t join fetch t.province p join fetch p.country where t.closed is null or t.closed > current_date ")
    List<RefTown> retrieveAll();
}
