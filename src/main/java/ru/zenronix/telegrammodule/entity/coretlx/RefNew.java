/*
 * Maps a ref_new row with its key and the country it belongs to.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "ref_new")
@Getter
@Setter
public class RefNew {
    @Id
    @Column(name = "new_id", nullable = false)
    private Long id;

    /**
     * The country is loaded only when read and is left out of JSON, so a serialized row carries
     * just its id.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "country_id")
    private RefCountry country;
}
