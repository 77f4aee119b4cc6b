/*
 * Maps ref_clientcategory rows, which hold names, a numeric-boolean flag and a group id as plain
 * columns. The row also exposes the BillDiscount and BillPrice rows that point at it, filled by
 * Hibernate from their clientcategory field and hidden from JSON.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "ref_clientcategory")
public class RefClientcategory {
    /**
     * The key is an Integer with no generator, so callers assign it.
     */
    @Id
    @Column(name = "clientcategory_id", nullable = false)
    private Integer id;

    @Column(name = "name", length = 50)
    private String name;

    /**
     * NumericBooleanType stores true as 1 and false as 0 in a numeric column. The column is not
     * null, so the flag must be set before saving.
     */
    @Column(name = "charge_nds", nullable = false)
    @Type(type = "org.hibernate.type.NumericBooleanType")
    private Boolean chargeNds;

    @Column(name = "short_name", length = 50)
    private String shortName;

    @Column(name = "catgroup_id")
    private Long catgroupId;

    /**
     * Both sets are inverse sides: the clientcategory field of BillDiscount and BillPrice owns the
     * foreign key, so adding to these sets alone writes nothing. They start as empty sets, never
     * null, for new objects.
     */
    @JsonIgnore
    @OneToMany(mappedBy = "clientcategory")
    private Set<BillDiscount> billDiscounts = new LinkedHashSet<>();

    @JsonIgnore
    @OneToMany(mappedBy = "clientcategory")
    private Set<BillPrice> billPrices = new LinkedHashSet<>();

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChargeNds(Boolean chargeNds) {
        this.chargeNds = chargeNds;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setCatgroupId(Long catgroupId) {
        this.catgroupId = catgroupId;
    }

    @JsonIgnore
    public void setBillDiscounts(Set<BillDiscount> billDiscounts) {
        this.billDiscounts = billDiscounts;
    }

    @JsonIgnore
    public void setBillPrices(Set<BillPrice> billPrices) {
        this.billPrices = billPrices;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getChargeNds() {
        return chargeNds;
    }

    public String getShortName() {
        return shortName;
    }

    public Long getCatgroupId() {
        return catgroupId;
    }

    public Set<BillDiscount> getBillDiscounts() {
        return billDiscounts;
    }

    public Set<BillPrice> getBillPrices() {
        return billPrices;
    }
}
