/*
 * Lists RefProvince entities whose closed field is null, either all of them or only those of one
 * country id.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.RefProvince;

public interface RefProvinceRepository extends JpaRepository<RefProvince, Long> {
    List<RefProvince> findAllByClosedIsNull();
    List<RefProvince> findAllByCountryIdAndClosedIsNull(Long id);

}
