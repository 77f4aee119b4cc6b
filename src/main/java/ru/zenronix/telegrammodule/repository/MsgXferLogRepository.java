package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.MsgXferLog;

public interface MsgXferLogRepository extends JpaRepository<MsgXferLog, Long> {

    /**
     * Returns null when no row matches, and throws when several unstarted rows share the address.
     */
    MsgXferLog findByAddressIdAndStartedIsNull(Long id);
}
