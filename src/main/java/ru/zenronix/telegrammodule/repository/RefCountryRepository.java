/*
 * Lists countries still open or closed after the given date, sorted by name.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.RefCountry;

public interface RefCountryRepository extends JpaRepository<RefCountry, Long> {
    List<RefCountry> findByClosedIsNullOrClosedAfterOrderByName(Date cl);
}
