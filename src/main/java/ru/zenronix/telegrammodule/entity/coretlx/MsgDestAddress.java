/*
 * Maps each row of msg_dest_address as an entity with a composite key, giving direct access to the
 * link between a MsgDest and a MsgAddress. Both associations are required and lazily loaded, and
 * the address is left out of JSON.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MapsId;
import javax.persistence.Table;

@Entity
@Table(name = "msg_dest_address")
public class MsgDestAddress {
    @EmbeddedId
    private MsgDestAddressId id;

    /**
     * MapsId fills the destId part of the embedded key from this destination's id, and the
     * annotation below does the same for addressId. Both associations must therefore be set before
     * saving.
     */
    @MapsId("destId")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "dest_id", nullable = false)
    private MsgDest dest;

    @JsonIgnore
    @MapsId("addressId")
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "address_id", nullable = false)
    private MsgAddress address;

    public MsgDestAddressId getId() {
        return this.id;
    }

    public MsgDest getDest() {
        return this.dest;
    }

    public MsgAddress getAddress() {
        return this.address;
    }

    public void setId(final MsgDestAddressId id) {
        this.id = id;
    }

    public void setDest(final MsgDest dest) {
        this.dest = dest;
    }

    @JsonIgnore
    public void setAddress(final MsgAddress address) {
        this.address = address;
    }
}
