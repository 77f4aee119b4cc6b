/*
 * Composite primary key class for VocFgregion. @Data supplies the value-based equals and hashCode
 * that JPA uses to identify a row by regionId and fgabonentId, and id classes must be
 * Serializable.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.io.Serializable;

import javax.persistence.Column;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@NoArgsConstructor
@AllArgsConstructor

public class VocFgregionId implements Serializable {

    private static final long serialVersionUID = 1047124286789454583L;

    @Column(name = "region_id")
    @Getter
    @Setter
    private Long regionId;

    @Column(name = "fgabonent_id")
    @Getter
    @Setter
    private Long fgabonentId;
}
