package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A tariff zone. Countries, provinces and towns are bound to it through the location place rows.
 */
@Entity
@Table(name = "ref_location")
@Getter
@Setter
public class RefLocation {
    @Id
    @Column(name = "location_id", nullable = false)
    private Long id;

    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "tarif_id")
    private BillTariff tarif;
}
