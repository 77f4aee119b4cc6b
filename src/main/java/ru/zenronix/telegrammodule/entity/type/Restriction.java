/*
 * Pairs a message type number with a restriction text; Lombok generates the accessors, a builder
 * and both constructors.
 */
package ru.zenronix.telegrammodule.entity.type;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Restriction {
    private Integer msgTypeId;
    private String restriction;
}
