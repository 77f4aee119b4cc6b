/*
 * Lists MsgTemplate entities whose closed field is null, alongside inherited CRUD operations.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.MsgTemplate;

public interface MsgTemplateRepository extends JpaRepository<MsgTemplate, Long> {

    List<MsgTemplate> findAllByClosedIsNull();
}
