/*
 * Extends CrudRepository only, so RefLocation gets basic CRUD without the paging or JPA batch
 * methods.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.repository.CrudRepository;

import ru.zenronix.telegrammodule.entity.coretlx.RefLocation;

public interface RefLocationRepository extends CrudRepository<RefLocation, Long> {

}
