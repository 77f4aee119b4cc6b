/*
 * Looks up one Operator by login, through a derived query and through an equivalent explicit JPQL
 * query.
 */
package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

import ru.zenronix.telegrammodule.entity.Operator;

public interface OperatorRepository extends JpaRepository<Operator, Long> {

    Operator findUserByLogin( String login);



    /**
     * Matches login exactly, like findUserByLogin, and returns null when nothing matches.
     */
    @Query("SELECT o FROM Operator o WHERE o.login = :login")
    Operator getUserByUsername(@Param("login") String login);



}
