/*
 * Holds the location_id and country_id column values together as one serializable value, in the
 * shape JPA expects of a composite identifier class: a no-argument constructor and a value-based
 * equals and hashCode over both fields.
 */
package ru.zenronix.telegrammodule.entity.coretlx.location.country;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;

public class RefLocationPlaceCountryId implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "location_id")
    private Long locationId;
    @Column(name = "country_id")
    private Long countryId;
    
    public RefLocationPlaceCountryId() {}

    public RefLocationPlaceCountryId(Long locationId, Long countryId) {
        this.locationId = locationId;
        this.countryId = countryId;
    }    

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match, not instanceof, means a subclass instance never equals this one.
        if (o == null || getClass() != o.getClass()) return false;
    
        RefLocationPlaceCountryId that = (RefLocationPlaceCountryId) o;
        return Objects.equals(locationId, that.locationId) &&
               Objects.equals(countryId, that.countryId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locationId, countryId);
    }
}
