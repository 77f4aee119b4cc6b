/*
 * Flattens one Spring Data page of messages into fields that serialize directly, each copied once
 * in the constructor so the object never changes.
 */
package ru.zenronix.telegrammodule.dto;

import java.util.List;

import org.springframework.data.domain.Page;

import lombok.Getter;
import ru.zenronix.telegrammodule.entity.coretlx.MsgMessage;

/**
 * One page of messages with its paging figures.
 */
@Getter
public class MessagesDto {
    private final int pageNumber;
    private final int size;
    private final long total;
    private final int totalPages;
    private final List<MsgMessage> messages;
    private final boolean last;

    /**
     * pageNumber is zero-based, as Page counts it, so the second page reports 1.
     */
    public MessagesDto(Page<MsgMessage> page) {
        this.pageNumber = page.getNumber();
        this.size = page.getSize();
        this.total = page.getTotalElements();
        this.totalPages = page.getTotalPages();
        this.messages = page.getContent();
        this.last = page.isLast();
    }
}
