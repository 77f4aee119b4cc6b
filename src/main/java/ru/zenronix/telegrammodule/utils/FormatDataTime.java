package ru.zenronix.telegrammodule.utils;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * Day bounds in the system time zone.
 */
public final class FormatDataTime {

    private FormatDataTime() {
    }

    /**
     * The first moment of the given day.
     */
    public static Date atStartOfDay(Date date) {
        return Date.from(toLocalDate(date).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * The last moment of the given day.
     */
    public static Date atEndOfDay(Date date) {
        return Date.from(toLocalDate(date).atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant());
    }

    private static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
