/*
 * Inherited CRUD and paging access to RefClientcategory entities keyed by Integer.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.RefClientcategory;

public interface RefClientcategoryRepository extends JpaRepository<RefClientcategory, Integer> {


}
