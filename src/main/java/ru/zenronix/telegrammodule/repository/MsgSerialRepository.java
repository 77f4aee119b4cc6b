/*
 * Reads MsgSerial rows with native SQL, both per operator and for the highest serial number.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

import ru.zenronix.telegrammodule.entity.coretlx.MsgSerial;

public interface MsgSerialRepository extends JpaRepository<MsgSerial, Long> {

    /**
     * Filters msg_serial by operator_id, giving an empty Optional when none match and an exception
     * when several do.
     */
    @Query(value = "select * from msg_serial where operator_id = ?1", nativeQuery = true)
    Optional<MsgSerial> findByOperatorId(Long id);


    /**
     * Sorts serial_no descending and takes the first row, so an empty table gives null.
     */
    @Query(value = "select serial_no from msg_serial order by serial_no desc limit 1", nativeQuery = true)
    Long findMaxSerialNo();

}
