/*
 * Maps a row of ref_town to a JPA entity. A town belongs to exactly one province, loaded eagerly,
 * and owns the province_id foreign key that RefProvince.refTowns mirrors. Its location places form
 * a lazily loaded one-to-many keyed by a town_id column in the place table. Jackson output is
 * limited to id, name, district and impName, because the flags, telex codes, notes, timestamps,
 * operator and both associations are all ignored.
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
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

import ru.zenronix.telegrammodule.entity.coretlx.location.town.RefLocationPlaceTown;

/**
 * The indexes back queries by province_id and by closed. The second index has no explicit name, so
 * the persistence provider generates one.
 */
@Entity
@Table(name = "ref_town", indexes = {
        @Index(name = "ref_town_ref_province_ix", columnList = "province_id"),
        @Index(columnList = "closed")
})
public class RefTown {
    // Assigned id with no generator; it must be set before persisting.
    @Id
    @Column(name = "town_id", nullable = false)
    @Getter
    @Setter
    private Long        	id;          /* Идентификатор города      */

    // Owning side of the province link: setting this field is what writes province_id.
    // optional=false and the non-null column mean a town cannot be saved without a province.
    @ManyToOne(fetch = FetchType.EAGER, optional = false)
    @JoinColumn(name = "province_id", nullable = false)
    @Getter
    @Setter
    @JsonIgnore
    private RefProvince 	province;    /* Идентификатор области     */

    @Column(name = "name", length = 60)
    @Getter
    @Setter
    private String          name;    /* Наименование         */

    // The Java name differs from the column here: district maps to the region column.
    @Column(name = "region", length = 60)
    @Getter
    @Setter
    private String          district; /* Наименование района  */

    @Column(name = "attr", length = 1)
    @Getter
    @Setter
    @JsonIgnore

    private String          attr;        /* Признак               */

    @Column(name = "note", length = 100)
    @Getter
    @Setter
    @JsonIgnore

    private String          note;        /* Примечание           */

    // Non-null integer flag. No boolean type conversion is declared, so callers see the raw stored
    // number.
    @Column(name = "has_telex", nullable = false)
    @Getter
    @Setter
    @JsonIgnore

    private Integer         hasTelex;    /* Признак телекс-узла  */

    @Column(name = "created", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    @Getter
    @Setter
    @JsonIgnore

    private Date            created;     /* Время создания               */

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "closed")
    @Getter
    @Setter
    @JsonIgnore

    private Date            closed;      /* Время закрытия       */

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "changed")
    @Getter
    @Setter
    @JsonIgnore

    private Date            changed;     /* Время последнего изменения записи (виртуальные)*/

    // telexHi is required and at most 3 characters, while telexLo below may be null.
    @Column(name = "telex_hi", nullable = false, length = 3)
    @Getter
    @Setter
    @JsonIgnore

    private String          telexHi;     /* Код телекс-узла      */

    @Column(name = "telex_lo", length = 3)
    @Getter
    @Setter
    @JsonIgnore
    private String          telexLo;     /* Адресат телекс-узла  */

    @Column(name = "operator_id")
    @Getter
    @Setter
    @JsonIgnore
    private Long            operatorId;  /* Оператор внесения изменений*/

    // Unlike the neighbouring bookkeeping columns, impName has no JsonIgnore and appears in
    // serialized output.
    @Column(name = "imp_name", length = 100)
    @Getter
    @Setter

    private String          impName;

    // Места, привязанные к городу
    @OneToMany(fetch = FetchType.LAZY)
    @JoinColumn(name = "town_id")
    @Getter
    @Setter
    @JsonIgnore

    private Set<RefLocationPlaceTown> refLocationPlaces = new LinkedHashSet<>();
}
