/*
 * Holds an operator id and a serial number as one serializable value. Lombok generates accessors,
 * both constructors, and equals and hashCode over the two fields, so instances with equal values
 * compare equal.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.io.Serializable;

import javax.persistence.Column;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class MsgSerialId implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "operator_id")
	private Long operatorId;
	@Column(name = "serial_no", nullable = false)
	private Long serialNo;

}
