package ru.zenronix.telegrammodule.entity.coretlx.location.province;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A row of ref_location_place that binds a location (tariff zone) to a province.
 */
@Entity
@Table(name = "ref_location_place")
@IdClass(RefLocationPlaceProvinceId.class)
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
