/*
 * Finds the VocTlgprio whose mark equals the given string, or null when none does.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.VocTlgprio;

public interface VocTlgprioRepository extends JpaRepository<VocTlgprio, Long> {

    VocTlgprio findVocTlgprioByMark(String mark);
}
