/*
 * Plain data holder for a service: its id, its name and its start and end labels.
 */
package ru.zenronix.telegrammodule.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BillServiceDto {
    private Long id;
    private String name;
    private String startLabel;
    private String endLabel;
}
