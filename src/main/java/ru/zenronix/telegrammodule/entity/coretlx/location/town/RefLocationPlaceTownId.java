/*
 * Carries four column values, location_id, country_id, province_id and town_id, as a single
 * serializable key object; equals and hashCode both cover all four fields, so keys that agree on
 * every field compare equal and land in the same hash bucket.
 */
package ru.zenronix.telegrammodule.entity.coretlx.location.town;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;

public class RefLocationPlaceTownId implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "location_id")
    private Long locationId;
    @Column(name = "country_id")
    private Long countryId;
    @Column(name = "province_id")
    private Long provinceId;
    @Column(name = "town_id")
    private Long townId;
    
    public RefLocationPlaceTownId() {}

    /**
     * Arguments are stored as given with no null check; the no-argument constructor leaves every
     * field null.
     */
    public RefLocationPlaceTownId(Long locationId, Long countryId, Long provinceId, Long townId) {
        this.locationId = locationId;
        this.countryId = countryId;
        this.provinceId = provinceId;
        this.townId = townId;
    }    

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
    
        RefLocationPlaceTownId that = (RefLocationPlaceTownId) o;
        return Objects.equals(locationId, that.locationId) &&
               Objects.equals(countryId, that.countryId) &&
               Objects.equals(provinceId, that.provinceId) &&
               Objects.equals(townId, that.townId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locationId, countryId, provinceId, townId);
    }
}
