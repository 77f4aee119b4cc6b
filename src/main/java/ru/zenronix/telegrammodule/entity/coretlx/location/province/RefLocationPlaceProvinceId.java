/*
 * Groups the location_id, country_id and province_id column values into one serializable key
 * object whose equality and hash depend on all three fields, so two instances match only when
 * every field matches.
 */
package ru.zenronix.telegrammodule.entity.coretlx.location.province;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;

public class RefLocationPlaceProvinceId implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "location_id")
    private Long locationId;
    @Column(name = "country_id")
    private Long countryId;
    @Column(name = "province_id")
    private Long provinceId;

    public RefLocationPlaceProvinceId() {}

    public RefLocationPlaceProvinceId(Long locationId, Long countryId, Long provinceId) {
        this.locationId = locationId;
        this.countryId = countryId;
        this.provinceId = provinceId;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
    
        RefLocationPlaceProvinceId that = (RefLocationPlaceProvinceId) o;
        // Objects.equals treats two nulls as equal, so a key with a null provinceId still matches
        // another key with null in the same field.
        return Objects.equals(locationId, that.locationId) &&
               Objects.equals(countryId, that.countryId) &&
               Objects.equals(provinceId, that.provinceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locationId, countryId, provinceId);
    }
}
