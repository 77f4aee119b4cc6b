/*
 * Maps the ref_period table by its period_id key only; no further columns are mapped.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Entity
@Table(name = "ref_period")
@Getter
@Setter
public class RefPeriod {
    @Id
    @Column(name = "period_id", nullable = false)
    private Long id;
}
