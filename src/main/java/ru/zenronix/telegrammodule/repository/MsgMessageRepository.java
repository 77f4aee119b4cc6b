/*
 * Queries MsgMessage entities by creation-date window with paging, by state value, or by dynamic
 * specifications, and rewrites a message's state in bulk.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.data.repository.query.Param;

import ru.zenronix.telegrammodule.entity.coretlx.MsgMessage;
import ru.zenronix.telegrammodule.entity.coretlx.MsgState;
import ru.zenronix.telegrammodule.entity.coretlx.VocMsgState;

public interface MsgMessageRepository extends PagingAndSortingRepository<MsgMessage, Long>, JpaSpecificationExecutor<MsgMessage> {

    /**
     * Both bounds are inclusive and the Pageable comes first, so a message created exactly at from
     * or to is included.
     */
    Page<MsgMessage> findAllByCreatedGreaterThanEqualAndCreatedLessThanEqual(Pageable pageable, Date from, Date to);

    /**
     * Walks the message's state association and compares its state field with the given
     * VocMsgState.
     */
    List<MsgMessage> findByState_State(VocMsgState state);


    /**
     * A bulk JPQL update that skips the persistence context: it needs a transaction, and already
     * loaded messages keep their old state until refreshed.
     */
    @Modifying
    @Query("update MsgMessage m set m.state = :msgState where m.id = :messageId")
    void setStateByMessageIdAndState(@Param("messageId") Long messageId, @Param("msgState") MsgState state);
}
