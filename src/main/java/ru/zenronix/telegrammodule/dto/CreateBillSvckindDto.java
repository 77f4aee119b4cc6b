/*
 * Lombok data holder: @Data adds getters, setters, equals, hashCode and toString, and the two
 * constructor annotations add an empty and an all-fields constructor.
 */
package ru.zenronix.telegrammodule.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CreateBillSvckindDto {

    private String name;
    private Boolean required;
    private String p1;
    private String p2;
    private String p3;
    private String startLabel;
    private String endLabel;
    private Boolean fneedtg;
    private Boolean fnotification;
    private Boolean fprintcopy;
    private Boolean fserve;
    private Boolean fsecond;
    private Boolean fneedrequest;
    /**
     * Field order fixes the all-args constructor's parameter order, so reordering fields changes
     * what positional calls assign.
     */
    private Long tarifId;
    private Long tlgkindId;
}
