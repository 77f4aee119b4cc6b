package ru.zenronix.telegrammodule.entity.coretlx.location.province;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import org.hibernate.annotations.Where;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of ref_location_place that binds a location (tariff zone) to a province: a row without a
 * town, so the town-level rows of the province are not among them.
 */
@Entity
@Table(name = "ref_location_place")
@IdClass(RefLocationPlaceProvinceId.class)
@Where(clause = "town_id is null")
@Getter
@Setter
public class RefLocationPlaceProvince {
    @Id
    @Column(name = "location_id")
    private Long locationId;

    @Id
    @Column(name = "country_id")
    private Long countryId;

    @Id
    @Column(name = "province_id")
    private Long provinceId;
}
