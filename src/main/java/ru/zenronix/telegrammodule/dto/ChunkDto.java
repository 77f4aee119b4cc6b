package ru.zenronix.telegrammodule.dto;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * представляет часть оригинального сообщения
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChunkDto {
    /**
     * ид части
     */
    private Long id;
    /**
     * текст
     */
    private String text;
    /**
     * полный текст
     */
    private String fullText;
    /**
     * "произнесенный" вариант полного текста
     */
    private String resolvedFullText;
    /**
     * строка заголовка
     */
    private String header;
    /**
     *  порядковый номер сообщения в рамках составного сообщения
     */
    private Long serialNo;
    /**
     * кол-во рассчитанных юнитов телеграммы
     */
    private Long units;
    /**
     * кол-во слов в сообщении
     */
    private Long words;
    /**
     * кол-во символов в сообщении
     */

    private Long chars;
    /**
     * время отправки телеграммы
     */
    private Date sent;
    /**
     * код канала получения телеграммы
     */
    private String tlgChanell;
    /**
     * сектор
     */
    private String sector;
    /**
     * номер канала
     */
    private Long chanellNo;
    /**
     * строка полного серийника телеграммы
     */
    private String fullSerial;
}
