/*
 * Holds one row of acc_user_login, a login of an operator into a module, as a JPA entity with
 * plain getters and setters and no logic of its own. Session, operator, module, login and place
 * are kept as bare numeric ids, not as JPA relations, so loading a login never reads another
 * table. The timestamps are java.util.Date mapped as TIMESTAMP, which keeps both date and time.
 */
package ru.zenronix.telegrammodule.entity.coretlx;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The id comes from the database sequence ACC_USER_LOGIN_SEQ. With allocationSize 1, each insert
 * draws one value straight from the sequence and no block of ids is cached in memory. moduleId and
 * created are mapped NOT NULL, so a new login needs both before it is flushed.
 */
@Entity
@Table(name = "acc_user_login")
public class AccUserLogin {

    /* Основной идентификатор */
    @Id
    @SequenceGenerator(name = "ACC_USER_LOGIN_SEQ", sequenceName = "ACC_USER_LOGIN_SEQ", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ACC_USER_LOGIN_SEQ")
    @Column(name = "user_login_id", nullable = false)
    private Long id;

    /* id сессии */
    @Column(name = "session_id")
    private Long sessionId;

    /* id пользователя */
    @Column(name = "operator_id")
    private Long operatorId;

    /* id модуля, к которому логинится пользователь */
    @Column(name = "module_id", nullable = false)
    private Long moduleId;

    /* Время создания логина */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created", nullable = false)
    private Date created;

    /* Время закрытия логина */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "closed")
    private Date closed;

    /* Терминал логина */
    @Column(name = "terminal", length = 80)
    private String terminal;

    /* Внутренний номер оператора */
    @Column(name = "extension")
    private Long extension;

    /* Агрегированный идентификатор сеанса пользоватя */
    @Column(name = "u_session_id", length = 24)
    private String uSessionId;

    /* В случае, если данный логин авторизован модулем, то указываем данные модуля */
    @Column(name = "module_login_id")
    private Long moduleLoginId;

    /**
     * placeId is a bare number with no mapped relation; placeNum holds text of up to 20
     * characters.
     */
    @Column(name = "place_id")
    private Long placeId;

    @Column(name = "place_num", length = 20)
    private String placeNum;

    /**
     * userRole is an integer code; this class gives its values no meaning and accepts null.
     */
    @Column(name = "user_role")
    private Integer userRole;

    public Long getId() { return this.id; }
    public Long getSessionId() { return this.sessionId; }
    public Long getOperatorId() { return this.operatorId; }
    public Long getModuleId() { return this.moduleId; }
    public Date getCreated() { return this.created; }
    public Date getClosed() { return this.closed; }
    public String getTerminal() { return this.terminal; }
    public Long getExtension() { return this.extension; }
    /**
     * The getter and setter for uSessionId spell it with a capital U; the column limits the value
     * to 24 characters.
     */
    public String getUSessionId() { return this.uSessionId; }
    public Long getModuleLoginId() { return this.moduleLoginId; }
    public Long getPlaceId() { return this.placeId; }
    public String getPlaceNum() { return this.placeNum; }
    public Integer getUserRole() { return this.userRole; }

    public void setId(final Long id) { this.id = id; }
    public void setSessionId(final Long sessionId) { this.sessionId = sessionId; }
    public void setOperatorId(final Long operatorId) { this.operatorId = operatorId; }
    public void setModuleId(final Long moduleId) { this.moduleId = moduleId; }
    public void setCreated(final Date created) { this.created = created; }
    public void setClosed(final Date closed) { this.closed = closed; }
    public void setTerminal(final String terminal) { this.terminal = terminal; }
    public void setExtension(final Long extension) { this.extension = extension; }
    public void setUSessionId(final String uSessionId) { this.uSessionId = uSessionId; }
    public void setModuleLoginId(final Long moduleLoginId) { this.moduleLoginId = moduleLoginId; }
    public void setPlaceId(final Long placeId) { this.placeId = placeId; }
    public void setPlaceNum(final String placeNum) { this.placeNum = placeNum; }
    public void setUserRole(final Integer userRole) { this.userRole = userRole; }
}
