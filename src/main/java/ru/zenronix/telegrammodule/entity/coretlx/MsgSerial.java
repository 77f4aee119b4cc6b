/*
 * Maps msg_serial, whose key is the operator id itself rather than a generated value.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The last serial number of an operator's telegrams, one row per operator.
 */
@Entity
@Table(name = "msg_serial")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class MsgSerial {
    /**
     * With no generator the caller must set the operator id before the row is stored, and that id
     * also ties the row to its single operator.
     */
    @Id
    @Column(name = "operator_id", nullable = false)
    private Long operatorId;

    /**
     * serial_no is required, so a row cannot be stored without a current number.
     */
    @Column(name = "serial_no", nullable = false)
    private Long serialNo;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created")
    private Date created;
}
