/*
 * Carries a list of LocalDateTime values that Spring binds and formats as ISO date-time text
 * through the accessor annotations.
 */
package ru.zenronix.telegrammodule.entity;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

public class AdvertReleases {
    /**
     * The list stays null until setList is called.
     */
    List<LocalDateTime> list;

    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    public List<LocalDateTime> getList() {
        return list;
    }

    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME)
    public void setList(List<LocalDateTime> list) {
        this.list = list;
    }
}
