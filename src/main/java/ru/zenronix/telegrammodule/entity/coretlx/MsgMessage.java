/*
 * Maps one row of msg_message to a JPA entity that Jackson also serializes with snake_case
 * property names. Scalar columns hold text, timestamps, money amounts and 0/1 flags, while
 * operator, service and call are many-to-one references loaded eagerly with the row. Chunks and
 * the one-to-one state, advert and telex records point back through their own message field, which
 * owns the link; charge details are value rows in bill_charge_detail keyed by message_id. JPA
 * loads instances through the no-argument constructor, and code creates new ones through the
 * Lombok builder.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Builder;

import org.hibernate.annotations.Type;

import ru.zenronix.telegrammodule.entity.Operator;

@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy.class)
@Entity
@Table(name = "msg_message")
public class MsgMessage {

	/**
	 * The key comes from msg_message_seq with allocationSize 1, so each insert takes exactly one
	 * value from the database sequence and no block of ids is reserved in memory; a new message
	 * should reach persist with a null id so the sequence can fill it.
	 */
	@Id
	@SequenceGenerator(name = "msg_message_seq", sequenceName = "msg_message_seq", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "msg_message_seq")
	@Column(name = "message_id", nullable = false)
	private Long id;

	@Column(name = "note", length = 150)
	private String note;

	/**
	 * TIMESTAMP keeps both date and time of day, so created, closed and changed round-trip as full
	 * java.util.Date values rather than dates truncated to midnight.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "created")
	private Date created;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "closed")
	private Date closed;

	/**
	 * Eager fetch loads the Operator together with the message, so getOperator still works after
	 * the session closes; service and call below are fetched the same way.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "operator_id")
	private Operator operator;

	@Column(name = "units", nullable = false)
	private Long units;

	@Column(name = "terminal", length = 80)
	private String terminal;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "service_id")
	private BillService service;

	/**
	 * Every amount uses precision 15 and scale 2: up to 13 digits before the point and 2 after,
	 * e.g. 1234567890123.45. The nullable=false money columns need a value on every row.
	 */
	@Column(name = "cost", nullable = false, precision = 15, scale = 2)
	private BigDecimal cost;

	@Column(name = "extracost", nullable = false, precision = 15, scale = 2)
	private BigDecimal extracost;

	@Column(name = "ndscost", nullable = false, precision = 15, scale = 2)
	private BigDecimal ndscost;

	@Column(name = "msgtype_id", nullable = false)
	private Integer msgtypeId;

	@Column(name = "our_cost", precision = 15, scale = 2)
	private BigDecimal ourCost;

	@Column(name = "our_nds", precision = 15, scale = 2)
	private BigDecimal ourNds;

	@Column(name = "discount", nullable = false, precision = 15, scale = 2)
	private BigDecimal discount;

	@Column(name = "discount_extra", nullable = false, precision = 15, scale = 2)
	private BigDecimal discountExtra;

	@Column(name = "changed")
	@Temporal(TemporalType.TIMESTAMP)
	private Date changed;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "call_id")
	private MsgCall call;

	@Column(name = "notification", length = 200)
	private String notification;

	/**
	 * NumericBooleanType stores true as 1 and false as 0 in a numeric column; every f_ flag here
	 * uses it, and being primitive booleans they default to false when the builder leaves them
	 * unset.
	 */
	@Column(name = "f_request", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private boolean fRequest;

	@Column(name = "copy_dest_id")
	private Integer copyDestId;

	@Column(name = "f_send_request", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private boolean fSendRequest;

	@Column(name = "parent_id")
	private Long parentId;

	@Column(name = "f_message_copy", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private boolean fMessageCopy;

	@Column(name = "f_auto_header", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private boolean fAutoHeader;

	@Column(name = "f_forward", nullable = false)
	@Type(type = "org.hibernate.type.NumericBooleanType")
	private boolean fForward;

	@Column(name = "tlgplace_no")
	private Long tlgplaceNo;

	@Column(name = "fgnote", length = 150)
	private String fgnote;

	@Column(name = "tarif_cost", nullable = false, precision = 15, scale = 2)
	private BigDecimal tarifCost;

	@Column(name = "extra_cost", nullable = false, precision = 15, scale = 2)
	private BigDecimal extraCost;

	@Column(name = "nds_cost", nullable = false, precision = 15, scale = 2)
	private BigDecimal ndsCost;

	/**
	 * MsgChunk's message field owns this link, so adding to or removing from this list alone
	 * writes nothing; with no cascade, chunks are persisted and deleted on their own.
	 */
	@OneToMany(mappedBy = "message")
	private List<MsgChunk> chunks;

	/**
	 * cascade ALL passes persist, merge and remove from the message to its state record, as with
	 * advert and telex below. Because mappedBy puts the foreign key on that record, its message
	 * field must point at this message for the link to be saved.
	 */
	@JsonProperty("state")
	@OneToOne(mappedBy = "message", cascade = CascadeType.ALL)
	private MsgState state;

	@JsonProperty("advert")
	@OneToOne(mappedBy = "message", cascade = CascadeType.ALL)
	private MsgAdvert advert;

	@JsonProperty("telex")
	@OneToOne(mappedBy = "message", cascade = CascadeType.ALL)
	private MsgTelex telex;

	/**
	 * Charge details are value objects with no identity of their own, stored in bill_charge_detail
	 * with message_id tying each to this message; the override maps their billCost attribute to
	 * that table's cost column. Being a Set, details that are equal under BillChargeDetail's
	 * equals are kept only once.
	 */
	@ElementCollection
	@CollectionTable(
			name = "bill_charge_detail",
			joinColumns = @JoinColumn(name = "message_id"))
	@AttributeOverrides(
			@AttributeOverride(
					name = "billCost",
					column = @Column(name = "cost")))
	private Set<BillChargeDetail> billChargeDetails;

	public Long getId() {return this.id;}
	public void setId(final Long id) {this.id = id;}
	public String getNote() {return this.note;}
	public void setNote(final String note) {this.note = note;}
	public Date getCreated() {return this.created;}
	public void setCreated(final Date created) {this.created = created;}
	public Date getClosed() {return this.closed;}
	public void setClosed(final Date closed) {this.closed = closed;}
	public Operator getOperator() {return this.operator;}
	public void setOperator(Operator operator) {this.operator = operator;}
	public Long getUnits() {return this.units;}
	public void setUnits(final Long units) {this.units = units;}
	public String getTerminal() {return this.terminal;}
	public void setTerminal(final String terminal) {this.terminal = terminal;}
	public BillService getService() {return service;}
	public void setService(BillService service) {this.service = service;}
	public BigDecimal getCost() {return this.cost;}
	public void setCost(final BigDecimal cost) {this.cost = cost;}
	public BigDecimal getExtracost() {return this.extracost;}
	public void setExtracost(final BigDecimal extracost) {this.extracost = extracost;}
	public BigDecimal getNdscost() {return this.ndscost;}
	public void setNdscost(final BigDecimal ndscost) {this.ndscost = ndscost;}
	public Integer getMsgtypeId() {return this.msgtypeId;}
	public void setMsgtypeId(final Integer msgtypeId) {this.msgtypeId = msgtypeId;}
	public BigDecimal getOurCost() {return this.ourCost;}
	public void setOurCost(final BigDecimal ourCost) {this.ourCost = ourCost;}
	public BigDecimal getOurNds() {return this.ourNds;}
	public void setOurNds(final BigDecimal ourNds) {this.ourNds = ourNds;}
	public BigDecimal getDiscount() {return this.discount;}
	public void setDiscount(final BigDecimal discount) {this.discount = discount;}
	public BigDecimal getDiscountExtra() {return this.discountExtra;}
	public void setDiscountExtra(final BigDecimal discountExtra) {this.discountExtra = discountExtra;}
	public Date getChanged() {return this.changed;}
	public void setChanged(final Date changed) {this.changed = changed;}
	public MsgCall getCall() {return call;}
	public void setCall(MsgCall call) {this.call = call;}
	public String getNotification() {return this.notification;}
	public void setNotification(final String notification) {this.notification = notification;}
	public boolean isfRequest() {return this.fRequest;}
	public void setfRequest(final boolean fRequest) {this.fRequest = fRequest;}
	public Integer getCopyDestId() {return this.copyDestId;}
	public void setCopyDestId(final Integer copyDestId) {this.copyDestId = copyDestId;}
	public boolean isfSendRequest() {return this.fSendRequest;}
	public void setfSendRequest(final boolean fSendRequest) {this.fSendRequest = fSendRequest;}
	public Long getParentId() {return this.parentId;}
	public void setParentId(final Long parentId) {this.parentId = parentId;}
	public boolean isfMessageCopy() {return this.fMessageCopy;}
	public void setfMessageCopy(final boolean fMessageCopy) {this.fMessageCopy = fMessageCopy;}
	public boolean isfAutoHeader() {return this.fAutoHeader;}
	public void setfAutoHeader(final boolean fAutoHeader) {this.fAutoHeader = fAutoHeader;}
	public boolean isfForward() {return this.fForward;}
	public void setfForward(final boolean fForward) {this.fForward = fForward;}
	public Long getTlgplaceNo() {return this.tlgplaceNo;}
	public void setTlgplaceNo(final Long tlgplaceNo) {this.tlgplaceNo = tlgplaceNo;}
	public String getFgnote() {return this.fgnote;}
	public void setFgnote(final String fgnote) {this.fgnote = fgnote;}
	public BigDecimal getTarifCost() {return this.tarifCost;}
	public void setTarifCost(final BigDecimal tarifCost) {this.tarifCost = tarifCost;}
	public BigDecimal getExtraCost() {return this.extraCost;}
	public void setExtraCost(final BigDecimal extraCost) {this.extraCost = extraCost;}
	public BigDecimal getNdsCost() {return this.ndsCost;}
	public void setNdsCost(final BigDecimal ndsCost) {this.ndsCost = ndsCost;}
	public List<MsgChunk> getChunks() {return chunks;}
	public void setChunks(List<MsgChunk> chunks) {this.chunks = chunks;}
	public MsgState getState() {return state;}
	public void setState(MsgState state) {this.state = state;}
	public MsgAdvert getAdvert() {return advert;}
	public void setAdvert(MsgAdvert advert) {this.advert = advert;}
	public MsgTelex getTelex() {return telex;}
	public void setTelex(MsgTelex telex) {this.telex = telex;}
	public Set<BillChargeDetail> getBillChargeDetails() {return billChargeDetails;}
	public void setBillChargeDetails(Set<BillChargeDetail> billChargeDetails) {this.billChargeDetails = billChargeDetails;}

	/**
	 * Lombok generates MsgMessage.builder() from this constructor; any argument the builder call
	 * omits arrives as null, or false for the flags, so units, msgtypeId and the non-null amounts
	 * must be set before the message is persisted. Collections are stored as the same references
	 * passed in.
	 */
	@Builder
	public MsgMessage(final Long id, final String note, final Date created, final Date closed, final Operator operator, final Long units, final String terminal, final BillService service, final BigDecimal cost, final BigDecimal extracost, final BigDecimal ndscost, final Integer msgtypeId, final BigDecimal ourCost, final BigDecimal ourNds, final BigDecimal discount, final BigDecimal discountExtra, final Date changed, final MsgCall call, final String notification, final boolean fRequest, final Integer copyDestId, final boolean fSendRequest, final Long parentId, final boolean fMessageCopy, final boolean fAutoHeader, final boolean fForward, final Long tlgplaceNo, final String fgnote, final BigDecimal tarifCost, final BigDecimal extraCost, final BigDecimal ndsCost, final List<MsgChunk> chunks, @JsonProperty("state") final MsgState state, @JsonProperty("advert") final MsgAdvert advert, @JsonProperty("telex") final MsgTelex telex, final Set<BillChargeDetail> billChargeDetails) {
		this.id = id;
		this.note = note;
		this.created = created;
		this.closed = closed;
		this.operator = operator;
		this.units = units;
		this.terminal = terminal;
		this.service = service;
		this.cost = cost;
		this.extracost = extracost;
		this.ndscost = ndscost;
		this.msgtypeId = msgtypeId;
		this.ourCost = ourCost;
		this.ourNds = ourNds;
		this.discount = discount;
		this.discountExtra = discountExtra;
		this.changed = changed;
		this.call = call;
		this.notification = notification;
		this.fRequest = fRequest;
		this.copyDestId = copyDestId;
		this.fSendRequest = fSendRequest;
		this.parentId = parentId;
		this.fMessageCopy = fMessageCopy;
		this.fAutoHeader = fAutoHeader;
		this.fForward = fForward;
		this.tlgplaceNo = tlgplaceNo;
		this.fgnote = fgnote;
		this.tarifCost = tarifCost;
		this.extraCost = extraCost;
		this.ndsCost = ndsCost;
		this.chunks = chunks;
		this.state = state;
		this.advert = advert;
		this.telex = telex;
		this.billChargeDetails = billChargeDetails;
	}

	/**
	 * JPA and Jackson instantiate the entity through this constructor when loading a row or
	 * reading JSON, then fill fields through the mapping or the setters.
	 */
	public MsgMessage() {}
}
