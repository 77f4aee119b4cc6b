/*
 * Embeddable composite key made of the non-null dest_id and address_id columns. Two keys are equal
 * exactly when both ids match, and the hash uses the same pair, so Hibernate can use it as an
 * identifier; it is Serializable as JPA requires of composite key classes.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.Hibernate;

@Embeddable
public class MsgDestAddressId implements Serializable {
    private static final long serialVersionUID = -7173440250144424654L;

    @Column(name="dest_id", nullable=false)
	private Long destId;

    @Column(name="address_id", nullable=false)
	private Long addressId;

	public MsgDestAddressId() {
	}

	/**
	 * Hashes the same two fields that equals compares, so equal keys always share a hash; a fresh
	 * key with both ids null equals and hashes like any other empty key.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(destId, addressId);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// compare real classes so Hibernate proxies are treated as their entity type
		if (o != null && Hibernate.getClass(this) == Hibernate.getClass(o)) {
			MsgDestAddressId entity = (MsgDestAddressId) o;
			return Objects.equals(destId, entity.destId) && Objects.equals(addressId, entity.addressId);
		}
		return false;
	}

	public Long getDestId() {
		return this.destId;
	}
	public Long getAddressId() {
		return this.addressId;
	}
	public void setDestId(final Long destId) {
		this.destId = destId;
	}
	public void setAddressId(final Long addressId) {
		this.addressId = addressId;
	}
}
