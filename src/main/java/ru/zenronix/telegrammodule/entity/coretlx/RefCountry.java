/*
 * Maps ref_country rows together with their provinces, news items and location places. JSON shows
 * only the id, name and provinces: the audit fields, news and places are ignored on both fields
 * and setters, so they are neither written out nor read in. The key is assigned by callers, not
 * generated.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import ru.zenronix.telegrammodule.entity.coretlx.location.country.RefLocationPlaceCountry;

@Entity
@Table(name = "ref_country")
public class RefCountry {
    @Id
    @Column(name = "country_id", nullable = false)
    private Long id;

    /**
     * The name is required and limited to 60 characters in the schema, but it is not checked
     * before flush.
     */
    @Column(name = "name", nullable = false, length = 60)
    private String name;

    @JsonIgnore
    @Column(name = "created", nullable = false)
    @Temporal(value = TemporalType.TIMESTAMP)
    private Date created;

    @JsonIgnore
    @Column(name = "closed")
    @Temporal(value = TemporalType.TIMESTAMP)
    private Date closed;

    @JsonIgnore
    @Column(name = "changed")
    @Temporal(value = TemporalType.TIMESTAMP)
    private Date changed;

    @JsonIgnore
    @Column(name = "operator_id")
    private Long operatorId;

    /**
     * This is the inverse side, owned by RefNew.country, so changes to this set alone are not
     * written.
     */
    @JsonIgnore
    @OneToMany(mappedBy = "country")
    private Set<RefNew> refNews = new LinkedHashSet<>();

    /**
     * This set is unidirectional and owned here. Hibernate keeps the country_id column of the
     * RefLocationPlaceCountry table in step with the set, updating that column when places are
     * added or removed.
     */
    @JsonIgnore
    @OneToMany
    @JoinColumn(name = "country_id")
    private Set<RefLocationPlaceCountry> refLocationPlaces = new LinkedHashSet<>();

    /**
     * This is also an inverse side, owned by RefProvince.country. OrderBy sorts by name in the
     * loading query and the LinkedHashSet keeps that order, but provinces added in memory are not
     * re-sorted.
     */
    @OneToMany(mappedBy = "country")
    @OrderBy("name")
    private Set<RefProvince> refProvinces = new LinkedHashSet<>();

    public Set<RefLocationPlaceCountry> getRefLocationPlaces() {
        return refLocationPlaces;
    }

    public void setRefLocationPlaces(Set<RefLocationPlaceCountry> refLocationPlaces) {
        this.refLocationPlaces = refLocationPlaces;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Date getCreated() {
        return created;
    }

    public Date getClosed() {
        return closed;
    }

    public Date getChanged() {
        return changed;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public Set<RefNew> getRefNews() {
        return refNews;
    }

    public Set<RefProvince> getRefProvinces() {
        return refProvinces;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JsonIgnore
    public void setCreated(Date created) {
        this.created = created;
    }

    @JsonIgnore
    public void setClosed(Date closed) {
        this.closed = closed;
    }

    @JsonIgnore
    public void setChanged(Date changed) {
        this.changed = changed;
    }

    @JsonIgnore
    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    @JsonIgnore
    public void setRefNews(Set<RefNew> refNews) {
        this.refNews = refNews;
    }

    public void setRefProvinces(Set<RefProvince> refProvinces) {
        this.refProvinces = refProvinces;
    }
}
