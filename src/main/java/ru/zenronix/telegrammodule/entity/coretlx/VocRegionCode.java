/*
 * Embeddable value stored as one row of a region's code collection. It carries a code, a required
 * order number, and billing and contract procedure names, and it has no id of its own.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import lombok.Getter;
import lombok.Setter;

@Embeddable
public class VocRegionCode {
    @Column(name = "abc_code", length = 10)
    @Getter
    @Setter

    private String abcCode;

    @Column(name = "order_no", nullable = false)
    @Getter
    @Setter

    private Long orderNo;

    @Column(name = "billing_proc", length = 100)
    @Getter
    @Setter

    private String billingProc;

    @Column(name = "contract_proc", length = 100)
    @Getter
    @Setter

    private String contractProc;

}
