package ru.zenronix.telegrammodule.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One search condition: a key, an operation (":" equals, ">" from, "<" up to) and a value.
 */
@Getter
@AllArgsConstructor
public class SearchCriteria {
    private String key;
    private String operation;
    private Object value;
}
