/*
 * An embeddable value that holds one charge line's details. Its columns go into whichever entity
 * table embeds it, so it has no id or table of its own.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Type;

@Embeddable
public class BillChargeDetail {

    @Column(name = "abocharge_id")
    private Long abochargeId;

    /**
     * NumericBooleanType stores the flag as a number, 1 for true and 0 for false, instead of a
     * database boolean; fCanceled is mapped the same way.
     */
    @Column(name = "f_substract")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean fSubstract;

    private BigDecimal billCost;

    @Column(name = "billing_code")
    private Long billingCode;

    @Column(name = "price_id")
    private Long priceId;

    @Column(name = "operator_id")
    private Long operatorId;

    @Column(name = "f_canceled")
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean fCanceled;

    public Boolean getfCanceled() {
        return fCanceled;
    }

    public void setfCanceled(Boolean fCanceled) {
        this.fCanceled = fCanceled;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public Long getBillingCode() {
        return billingCode;
    }

    public void setBillingCode(Long billingCode) {
        this.billingCode = billingCode;
    }

    public BigDecimal getBillCost() {
        return billCost;
    }

    public void setBillCost(BigDecimal billCost) {
        this.billCost = billCost;
    }

    public Boolean getfSubstract() {
        return fSubstract;
    }

    public void setfSubstract(Boolean fSubstract) {
        this.fSubstract = fSubstract;
    }

    public Long getAbochargeId() {
        return abochargeId;
    }

    public void setAbochargeId(Long abochargeId) {
        this.abochargeId = abochargeId;
    }

    /**
     * Arguments follow the field order and are stored as given, nulls included, with no checks.
     */
    public BillChargeDetail(Long abochargeId, Boolean fSubstract, BigDecimal billCost, Long billingCode, Long priceId, Long operatorId, Boolean fCanceled) {
        this.abochargeId = abochargeId;
        this.fSubstract = fSubstract;
        this.billCost = billCost;
        this.billingCode = billingCode;
        this.priceId = priceId;
        this.operatorId = operatorId;
        this.fCanceled = fCanceled;
    }

    /**
     * Hibernate needs a no-argument constructor to instantiate the embeddable before it fills the
     * fields.
     */
    public BillChargeDetail() {}
}
