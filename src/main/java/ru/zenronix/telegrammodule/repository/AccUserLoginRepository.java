/*
 * Gives inherited CRUD and paging access to AccUserLogin entities keyed by Long, with no extra
 * queries.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.AccUserLogin;

public interface AccUserLoginRepository extends JpaRepository<AccUserLogin, Long> {


}
