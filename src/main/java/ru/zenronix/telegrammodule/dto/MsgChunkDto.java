/*
 * Immutable serializable value: Lombok @Value makes fields private final, adds getters and a
 * constructor taking all fourteen fields in declaration order.
 */
package ru.zenronix.telegrammodule.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Value;

@Value
public class MsgChunkDto implements Serializable {
    Long id;
    String text;
    String fullText;
    String header;
    Long serialNo;
    Long units;
    Long words;
    Long chars;
    Date sent;
    String tlgChanell;
    String sector;
    Long chanellNo;
    String fullSerial;
    String ResolvedFullTex;
}
