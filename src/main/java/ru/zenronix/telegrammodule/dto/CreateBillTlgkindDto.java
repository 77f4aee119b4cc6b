/*
 * Lombok data holder with an empty and an all-fields constructor. Its Boolean flags are boxed, so
 * each can be null as well as true or false.
 */
package ru.zenronix.telegrammodule.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CreateBillTlgkindDto {

    private String name;
    private Boolean required;
    private String p1;
    private String p2;
    private String p3;
    private String startLabel;
    private String endLabel;
    /**
     * Lombok builds the accessor names from these field names, so fServe yields getFServe and
     * setFServe.
     */
    private Boolean fServe;
    private Boolean fSecond;
    private Boolean fNotification;
    private Boolean fPrintcopy;
    private Boolean fNeedrequest;
    private Boolean fNeedtg;
}
