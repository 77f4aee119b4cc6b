package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.MsgOuttelex;

public interface MsgOuttelexRepository extends JpaRepository<MsgOuttelex,Long> {


    /**
     * Returns null when absent and throws if several rows share the message id.
     */
    MsgOuttelex findByMessageId(Long id);
}
