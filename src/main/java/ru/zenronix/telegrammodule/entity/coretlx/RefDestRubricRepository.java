/*
 * Spring Data supplies CRUD, paging and sorting for RefDestRubric, keyed by Long id.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RefDestRubricRepository extends JpaRepository<RefDestRubric, Long> {
}
