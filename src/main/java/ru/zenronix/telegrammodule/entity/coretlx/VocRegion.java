/*
 * Maps voc_regions, one row per region with its code, name, billing procedure name, note,
 * equipment location id and time zone text. Each region also owns a list of VocRegionCode values,
 * stored in VOC_REGION_CODE and joined by REGION_ID.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.util.List;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "voc_regions")
public class VocRegion {
    @Id
    @Column(name = "region_id", nullable = false)
    @Getter
    @Setter

    private Long    id;           // Идентификатор

    @Column(name = "abc_code",  length = 10)
    @Getter
    @Setter

    private String  abcCode;      // Код

    @Column(name = "name",      length = 100)
    @Getter
    @Setter

    private String  name;         // Наименование

    @Column(name = "billing_proc", length = 100)
    @Getter
    @Setter

    private String   billingProc;   // Имя процедуры для расчета данных для расчета стоимости телеграмм

    @Column(name = "note",      length = 200)
    @Getter
    @Setter

    private String  note;         // Примечание

    @Column(name = "location_id")
    @Getter
    @Setter

    private Long    locationId;   // Место дислокации оборудования

    /**
     * Free text of up to 400 characters; nothing here parses or validates it as a zone.
     */
    @Column(name = "time_zone",  length = 400)
    @Getter
    @Setter

    private String timeZone;      // Таймзона

    /**
     * Element collection values have no identity of their own: they are loaded, saved and deleted
     * together with the region, and Hibernate may rewrite all of a region's rows when the list
     * changes. With no initializer, the list is null on a new instance.
     */
    @ElementCollection
    @CollectionTable(name = "VOC_REGION_CODE", joinColumns = @JoinColumn(name = "REGION_ID"))
    @Getter
    @Setter

    private List<VocRegionCode> regionCodes;

}
