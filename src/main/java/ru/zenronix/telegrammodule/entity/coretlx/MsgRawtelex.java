/*
 * Maps a row of msg_rawtelex that holds a telegram's header, body and footer text, each sized to
 * 4000 in the schema, along with index, sector, number and timestamps. It owns three lazily loaded
 * one-to-one links, to a chunk, an outgoing record and an incoming record, so their join columns
 * are written from this side. Jackson leaves the chunk link out of JSON; the other two links are
 * not excluded.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "msg_rawtelex")
@JsonIgnoreProperties({ "chunk" })
public class MsgRawtelex {

	// This is an Integer key with no generation strategy, so setId must be called before the
	// entity is persisted.
	@Id
	@Column(name = "rawtelex_id", nullable = false)
	private Integer id;

	@Column(name = "tlg_header", length = 4000)
	private String tlgHeader;

	@Column(name = "tlg_body", length = 4000)
	private String tlgBody;

	@Column(name = "tlg_footer", length = 4000)
	private String tlgFooter;

	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "chunk_id")
	private MsgChunk chunk;

	// This is the owning side of the link that MsgOuttelex.msgRawtelex maps by the name outtelex,
	// so only setOuttelex writes the outtelex_id column.
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "outtelex_id")
	private MsgOuttelex outtelex;

	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "intelex_id")
	private MsgIntelex intelex;

	// The column is declared non-null and has no default, so setCreated must be called before the
	// first insert.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "created", nullable = false)
	private Date created;

	@Column(name = "tlg_index", length = 40)
	private String tlgIndex;

	@Column(name = "tlg_sector", length = 40)
	private String tlgSector;

	@Column(name = "tlg_number")
	private Integer tlgNumber;

	// The field is named sent but maps to the sended column, so JPQL uses sent and native SQL uses
	// sended.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "sended")
	private Date sent;

	public Integer getId() {
		return id;
	}

	public String getTlgHeader() {
		return tlgHeader;
	}

	public String getTlgBody() {
		return tlgBody;
	}

	public String getTlgFooter() {
		return tlgFooter;
	}

	public MsgChunk getChunk() {
		return chunk;
	}

	public MsgOuttelex getOuttelex() {
		return outtelex;
	}

	public MsgIntelex getIntelex() {
		return intelex;
	}

	public Date getCreated() {
		return created;
	}

	public String getTlgIndex() {
		return tlgIndex;
	}

	public String getTlgSector() {
		return tlgSector;
	}

	public Integer getTlgNumber() {
		return tlgNumber;
	}

	public Date getSent() {
		return sent;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setTlgHeader(String tlgHeader) {
		this.tlgHeader = tlgHeader;
	}

	public void setTlgBody(String tlgBody) {
		this.tlgBody = tlgBody;
	}

	public void setTlgFooter(String tlgFooter) {
		this.tlgFooter = tlgFooter;
	}

	public void setChunk(MsgChunk chunk) {
		this.chunk = chunk;
	}

	public void setOuttelex(MsgOuttelex outtelex) {
		this.outtelex = outtelex;
	}

	public void setIntelex(MsgIntelex intelex) {
		this.intelex = intelex;
	}

	public void setCreated(Date created) {
		this.created = created;
	}

	public void setTlgIndex(String tlgIndex) {
		this.tlgIndex = tlgIndex;
	}

	public void setTlgSector(String tlgSector) {
		this.tlgSector = tlgSector;
	}

	public void setTlgNumber(Integer tlgNumber) {
		this.tlgNumber = tlgNumber;
	}

	public void setSent(Date sent) {
		this.sent = sent;
	}

}
