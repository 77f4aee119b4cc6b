/*
 * Maps voc_fgregion, whose rows are keyed by the pair regionId and fgabonentId and carry a pay
 * phone and an abonent id as text. The composite key is described by VocFgregionId, whose fields
 * must match these two @Id fields by name and type.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import lombok.Setter;

@Entity
@Table(name = "voc_fgregion")
@IdClass(VocFgregionId.class)
public class VocFgregion {
    @Id
    @Setter
    private Long regionId;

    @Id
    @Setter
    private Long fgabonentId;

    @Setter
    @Column(name = "pay_phone", length = 20)
    private String payPhone;

    @Setter
    @Column(name = "abonent_id", length = 20)
    private String abonentId;

    /**
     * Getters here are hand-written while setters come from Lombok.
     */
    public Long getRegionId() {
        return regionId;
    }

    public Long getFgabonentId() {
        return fgabonentId;
    }

    public String getPayPhone() {
        return payPhone;
    }

    public String getAbonentId() {
        return abonentId;
    }
}
