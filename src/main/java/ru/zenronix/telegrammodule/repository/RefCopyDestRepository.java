/*
 * Lists RefCopyDest entities, keyed by Integer, whose closed field is null.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.RefCopyDest;

public interface RefCopyDestRepository extends JpaRepository<RefCopyDest, Integer> {
    List<RefCopyDest> findAllByClosedIsNull();

}
