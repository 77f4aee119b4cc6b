/*
 * Maps a row of ref_province to a JPA entity with Lombok accessors on each field. Each province
 * belongs to one country, which is loaded eagerly with it, and holds two lazily loaded
 * collections: location places joined by their province_id column, and towns whose province field
 * points back here. All associations and most bookkeeping fields are hidden from Jackson, so a
 * serialized province carries only id, name, namePrint, defTownId and impName.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

import ru.zenronix.telegrammodule.entity.coretlx.location.province.RefLocationPlaceProvince;

@Entity
@Table(name = "ref_province")
public class RefProvince {
    /**
     * No generator is declared, so the id must be assigned before the entity is persisted.
     */
    @Id
    @Column(name = "province_id", nullable = false)
    @Getter
    @Setter
    private Long         id;         /* Идентификатор                                     */

    /**
     * Eager fetch means every load of a province also reads its country row; optional=false
     * together with the non-null join column means a province cannot be saved without a country.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.EAGER, optional = false)
    @JoinColumn(name = "country_id", nullable = false)
    @Getter
    @Setter
    private RefCountry   country;    /* Идентификатор страны */

    @Column(name = "name",          nullable = false, length = 60)
    @Getter
    @Setter
    private String       name;       /* Наименование         */

    @Column(name = "name_print",                      length = 60)
    @Getter
    @Setter
    private String       namePrint;  /* Наим. для печати     */

    @JsonIgnore
    @Column(name = "time_diff",     nullable = false)
    @Getter
    @Setter
    private Integer      timeDiff;   /* Разница во времени   */

    @JsonIgnore
    @Column(name = "created",       nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    @Getter
    @Setter
    private Date         created;    /* Время создания       */

    @JsonIgnore
    @Column(name = "closed")
    @Temporal(TemporalType.TIMESTAMP)
    @Getter
    @Setter
    private Date         closed;    /* Время закрытия     */
    @JsonIgnore
    @Column(name = "changed")
    @Temporal(TemporalType.TIMESTAMP)
    @Getter
    @Setter
    private Date changed;           /* Последнее изменение записи (виртуальные)*/

    /**
     * Stored as a plain id and not mapped as a RefTown association, so loading a province yields
     * only the number, never the town itself.
     */
    @Column(name = "def_town_id")
    @Getter
    @Setter
    private Long         defTownId; /* Идентификатор умолчательного города */

    @JsonIgnore
    @Column(name = "operator_id")
    @Getter
    @Setter
    private Long operatorId;

    @Column(name = "imp_name", length = 100)
    @Getter
    @Setter
    private String impName;

    /**
     * Unidirectional one-to-many: province_id lives in the place table and is managed from this
     * side. The set starts empty so callers can add to it without a null check, and LinkedHashSet
     * keeps insertion order.
     */
    @JsonIgnore
    @OneToMany
    @JoinColumn(name = "province_id")
    @Getter
    @Setter
    private Set<RefLocationPlaceProvince> refLocationPlaces = new LinkedHashSet<>();

    /**
     * Inverse side of RefTown.province: only the town's province field is written to the database,
     * so adding a town to this set alone does not persist the link.
     */
    @JsonIgnore
    @OneToMany(mappedBy = "province")
    @Getter
    @Setter
    private Set<RefTown> refTowns = new LinkedHashSet<>();

}
