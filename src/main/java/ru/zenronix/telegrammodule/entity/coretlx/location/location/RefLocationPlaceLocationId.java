/*
 * Wraps the single location_id column value in a serializable object with value-based equals and
 * hashCode, the same shape as the wider location key classes next to it.
 */
package ru.zenronix.telegrammodule.entity.coretlx.location.location;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;

public class RefLocationPlaceLocationId implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "location_id")
    private Long locationId;
    
    public RefLocationPlaceLocationId() {}

    public RefLocationPlaceLocationId(Long locationId) {
        this.locationId = locationId;
    }    

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
    
        RefLocationPlaceLocationId that = (RefLocationPlaceLocationId) o;
        return Objects.equals(locationId, that.locationId) ;
    }

    @Override
    public int hashCode() {
        // Objects.hash over one field, so a null locationId hashes to 31 instead of throwing.
        return Objects.hash(locationId);
    }
}
