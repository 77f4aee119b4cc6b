/*
 * Mutable holder of five strings and a Long region id.
 */
package ru.zenronix.telegrammodule.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CreateRefCopyDestDto {
    private String destName;
    private String startLabel;
    private String endLabel;
    private String telexHi;
    private String telexLo;
    private Long regionId;
}
