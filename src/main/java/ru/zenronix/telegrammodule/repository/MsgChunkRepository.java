/*
 * Stores MsgChunk entities with paging and sorting, reading them by id or by owning message and
 * deleting by message.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

import ru.zenronix.telegrammodule.entity.coretlx.MsgChunk;
import ru.zenronix.telegrammodule.entity.coretlx.MsgMessage;

public interface MsgChunkRepository extends PagingAndSortingRepository<MsgChunk, Long> {
    MsgChunk getMsgChunkById(Long id);

    List<MsgChunk> getMsgChunksByMessage(MsgMessage msg);

    /**
     * This derived delete loads the message's chunks and removes each one, returning how many were
     * deleted, so it needs an active transaction.
     */
    long deleteByMessage(MsgMessage msg);
}
