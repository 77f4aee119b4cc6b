/*
 * Mutable record of addressing fields; Lombok adds accessors, equals, hashCode, toString, and
 * empty and full constructors.
 */
package ru.zenronix.telegrammodule.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MsgTelexDto {

    private Long tlgplaceNo = null;
    private String serveDate;
    private String sign;
    private String tlindex;
    private String street;
    private String addressee;
    /**
     * JSON uses the key postEnd for this field.
     */
    @JsonProperty("postEnd")
    private String postend;
    private Long townId = null;

}
