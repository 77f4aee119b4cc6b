package ru.zenronix.telegrammodule.utils;

/**
 * Text helpers for the teleprinter line.
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    /**
     * Gives the chunk as it goes on the line: every line feed without a carriage return before it
     * becomes CR LF; everything else stays as it is.
     */
    public static String resolveChunk(String text) {
        return text.replaceAll("(?<!\r)\n", "\r\n");
    }
}
