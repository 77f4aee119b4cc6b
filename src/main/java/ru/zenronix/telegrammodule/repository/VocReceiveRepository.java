package ru.zenronix.telegrammodule.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import ru.zenronix.telegrammodule.entity.coretlx.VocReceive;

public interface VocReceiveRepository extends JpaRepository<VocReceive, Long> {

}
