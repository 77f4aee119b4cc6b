/*
 * Maps one row of msg_chunk, a piece of text that belongs to a MsgMessage, and builds a display
 * text from its header and fullText on demand. The parent message is loaded eagerly with each
 * chunk and is left out of Jackson output. The linked MsgRawtelex is the inverse side of a
 * one-to-one owned by that entity. Instances come either from the no-argument constructor, which
 * JPA needs, or from the hand-written builder, whose build call passes every collected value to
 * the all-arguments constructor.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import ru.zenronix.telegrammodule.enums.MessageType;
import ru.zenronix.telegrammodule.utils.MessageUtils;

@Entity
@Table(name = "msg_chunk")
@JsonIgnoreProperties("message")
public class MsgChunk {

    /**
     * The key comes from sequence msg_chunk_seq, one value per insert because allocationSize is 1.
     * Leaving id null lets the generator fill it in when the chunk is persisted.
     */
    @Id
    @SequenceGenerator(name = "msg_chunk_seq", sequenceName = "msg_chunk_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "msg_chunk_seq")
    @Column(name = "chunk_id", nullable = false)
    private Long id;

    /**
     * Eager fetch loads the message together with the chunk, so getResolvedFullText can reach it
     * without a lazy load. The message_id column holds the foreign key, so this side owns the
     * link.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "message_id")
    private MsgMessage message;

    @Column(name = "text", length = 4000)
    private String text;

    @Column(name = "full_text", length = 4000)
    private String fullText;

    /**
     * Marked transient, so it has no column and Hibernate never loads or saves it.
     */
    @Transient
    private String resolvedFullText;

    /**
     * Joins header, line breaks and fullText, then passes the result through
     * MessageUtils.resolveChunk. A null header or fullText becomes "".
     */
    public String getResolvedFullText() {
        // Branches on the message type. Both message and its state must be non-null here, because
        // getState() is called on message without checks. A null msgtypeId, or any value other
        // than MessageType.TELEX's, falls through to the general layout below. Jackson calls this
        // getter when a chunk is serialized, so message and its state are read even though the
        // message property itself is excluded from the JSON.
        if (message.getState().getMsgtypeId() != null && message.getState().getMsgtypeId().intValue() == MessageType.TELEX.getValue()) {
            // The telex layout puts CR LF LF between header and body and CR LF at the end. For
            // header H and fullText T, the string passed on is H, CR, LF, LF, T, CR, LF.
            return MessageUtils.resolveChunk(
                    (header == null ? "" : header) + Character.toString((char) 13) + Character.toString((char) 10)
                            + Character.toString((char) 10) + (fullText == null ? "" : fullText) + Character.toString((char) 13) + Character.toString((char) 10));
        }
        // Every other type gets CR LF followed by three more LF before the body, which gives two
        // more blank lines than telex. With the same H and T, the input to resolveChunk is H, CR,
        // LF, LF, LF, LF, T, CR, LF.
        return MessageUtils.resolveChunk(
                (header == null ? "" : header) + Character.toString((char) 13) + Character.toString((char) 10)
                        + Character.toString((char) 10) + Character.toString((char) 10) + Character.toString((char) 10) + (fullText == null ? "" : fullText)
                        + Character.toString((char) 13) + Character.toString((char) 10));
    }

    @Column(name = "header", length = 400)
    private String header;

    /**
     * Declared not null, so every chunk needs a serialNo before it is saved.
     */
    @Column(name = "serial_no", nullable = false)
    private Long serialNo;

    @Column(name = "units")
    private Long units;

    @Column(name = "words")
    private Long words;

    @Column(name = "chars")
    private Long chars;

    /**
     * The Java property is named sent but the column is named sended, so JPQL queries use sent and
     * native SQL uses sended.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "sended")
    private Date sent;

    @Column(name = "tlg_chanell", length = 6)
    private String tlgChanell;

    @Column(name = "sector", length = 10)
    private String sector;

    @Column(name = "chanell_no")
    private Long chanellNo;

    @Column(name = "full_serial", length = 50)
    private String fullSerial;

    /**
     * Inverse side: MsgRawtelex owns the foreign key through its chunk field, so setting only this
     * reference does not store the link.
     */
    @OneToOne(fetch = FetchType.LAZY, mappedBy = "chunk")
    private MsgRawtelex msgRawtelex;

    /**
     * JPA requires a no-argument constructor so it can create instances when loading rows.
     */
    public MsgChunk() { }

    /**
     * Assigns each argument to the field of the same name without checks or defaults. The builder
     * reaches this constructor through build, so the parameter order here must match the argument
     * order there.
     */
    public MsgChunk(Long id, MsgMessage message, String text, String fullText, String resolvedFullText, String header, Long serialNo, Long units, Long words, Long chars, Date sent, String tlgChanell, String sector, Long chanellNo, String fullSerial, MsgRawtelex msgRawtelex) {
        this.id = id;
        this.message = message;
        this.text = text;
        this.fullText = fullText;
        this.resolvedFullText = resolvedFullText;
        this.header = header;
        this.serialNo = serialNo;
        this.units = units;
        this.words = words;
        this.chars = chars;
        this.sent = sent;
        this.tlgChanell = tlgChanell;
        this.sector = sector;
        this.chanellNo = chanellNo;
        this.fullSerial = fullSerial;
        this.msgRawtelex = msgRawtelex;
    }

    /**
     * Starts a fresh builder with every value null; any value not set stays null in the built
     * chunk.
     */
    public static MsgChunkBuilder builder() {
        return new MsgChunkBuilder();
    }

    public Long getId() {
        return this.id;
    }

    public MsgMessage getMessage() {
        return this.message;
    }

    public String getText() {
        return this.text;
    }

    public String getFullText() {
        return this.fullText;
    }

    public String getHeader() {
        return this.header;
    }

    public Long getSerialNo() {
        return this.serialNo;
    }

    public Long getUnits() {
        return this.units;
    }

    public Long getWords() {
        return this.words;
    }

    public Long getChars() {
        return this.chars;
    }

    public Date getSent() {
        return this.sent;
    }

    public String getTlgChanell() {
        return this.tlgChanell;
    }

    public String getSector() {
        return this.sector;
    }

    public Long getChanellNo() {
        return this.chanellNo;
    }

    public String getFullSerial() {
        return this.fullSerial;
    }

    public MsgRawtelex getMsgRawtelex() {
        return this.msgRawtelex;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setMessage(final MsgMessage message) {
        this.message = message;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setFullText(final String fullText) {
        this.fullText = fullText;
    }

    public void setResolvedFullText(final String resolvedFullText) {
        this.resolvedFullText = resolvedFullText;
    }

    public void setHeader(final String header) {
        this.header = header;
    }

    public void setSerialNo(final Long serialNo) {
        this.serialNo = serialNo;
    }

    public void setUnits(final Long units) {
        this.units = units;
    }

    public void setWords(final Long words) {
        this.words = words;
    }

    public void setChars(final Long chars) {
        this.chars = chars;
    }

    public void setSent(final Date sent) {
        this.sent = sent;
    }

    public void setTlgChanell(final String tlgChanell) {
        this.tlgChanell = tlgChanell;
    }

    public void setSector(final String sector) {
        this.sector = sector;
    }

    public void setChanellNo(final Long chanellNo) {
        this.chanellNo = chanellNo;
    }

    public void setFullSerial(final String fullSerial) {
        this.fullSerial = fullSerial;
    }

    public void setMsgRawtelex(final MsgRawtelex msgRawtelex) {
        this.msgRawtelex = msgRawtelex;
    }

    /**
     * Collects values through chained calls, each of which stores one argument and returns the
     * same builder, then hands them all to the constructor in build. A new field on the entity
     * must be added to the builder's fields, given its own method, and included in build and
     * toString, or it will not be carried through.
     */
    public static class MsgChunkBuilder {

        private Long id;
        private MsgMessage message;
        private String text;
        private String fullText;
        private String resolvedFullText;
        private String header;
        private Long serialNo;
        private Long units;
        private Long words;
        private Long chars;
        private Date sent;
        private String tlgChanell;
        private String sector;
        private Long chanellNo;
        private String fullSerial;
        private MsgRawtelex msgRawtelex;

        /**
         * Package-private, so code in other packages can get a builder only through
         * MsgChunk.builder().
         */
        MsgChunkBuilder() { }

        public MsgChunkBuilder id(final Long id) {
            this.id = id;
            return this;
        }

        public MsgChunkBuilder message(final MsgMessage message) {
            this.message = message;
            return this;
        }

        public MsgChunkBuilder text(final String text) {
            this.text = text;
            return this;
        }

        public MsgChunkBuilder fullText(final String fullText) {
            this.fullText = fullText;
            return this;
        }

        public MsgChunkBuilder resolvedFullText(final String resolvedFullText) {
            this.resolvedFullText = resolvedFullText;
            return this;
        }

        public MsgChunkBuilder header(final String header) {
            this.header = header;
            return this;
        }

        public MsgChunkBuilder serialNo(final Long serialNo) {
            this.serialNo = serialNo;
            return this;
        }

        public MsgChunkBuilder units(final Long units) {
            this.units = units;
            return this;
        }

        public MsgChunkBuilder words(final Long words) {
            this.words = words;
            return this;
        }

        public MsgChunkBuilder chars(final Long chars) {
            this.chars = chars;
            return this;
        }

        public MsgChunkBuilder sent(final Date sent) {
            this.sent = sent;
            return this;
        }

        public MsgChunkBuilder tlgChanell(final String tlgChanell) {
            this.tlgChanell = tlgChanell;
            return this;
        }

        public MsgChunkBuilder sector(final String sector) {
            this.sector = sector;
            return this;
        }

        public MsgChunkBuilder chanellNo(final Long chanellNo) {
            this.chanellNo = chanellNo;
            return this;
        }

        public MsgChunkBuilder fullSerial(final String fullSerial) {
            this.fullSerial = fullSerial;
            return this;
        }

        public MsgChunkBuilder msgRawtelex(final MsgRawtelex msgRawtelex) {
            this.msgRawtelex = msgRawtelex;
            return this;
        }

        /**
         * Creates a new chunk from the current values on each call. The builder can be reused, and
         * later calls still see earlier settings.
         */
        public MsgChunk build() {
            return new MsgChunk(id, message, text, fullText, resolvedFullText, header, serialNo, units, words, chars, sent, tlgChanell, sector, chanellNo, fullSerial, msgRawtelex);
        }

        @Override
        public String toString() {
            // The concatenation calls toString on message and msgRawtelex, so their own string
            // forms appear inside this one.
            return "MsgChunk.MsgChunkBuilder(id=" + id + ", message=" + message + ", text=" + text + ", fullText=" + fullText + ", resolvedFullText=" + resolvedFullText + ", header=" + header + ", serialNo=" + serialNo + ", units=" + units + ", words=" + words + ", chars=" + chars + ", sent=" + sent + ", tlgChanell=" + tlgChanell + ", sector=" + sector + ", chanellNo=" + chanellNo + ", fullSerial=" + fullSerial + ", msgRawtelex=" + msgRawtelex + ")";
        }
    }
}
