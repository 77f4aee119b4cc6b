/*
 * Maps an operators row to the entity read by sign-in and by the current-operator lookup. The role
 * is fetched eagerly together with the operator, so authorities can be built without an open
 * session.
 */
package ru.zenronix.telegrammodule.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * An operator of the office; signs in with login and password. A closed operator cannot sign in.
 */
@Entity
@Table(name = "operators")
@Getter
@Setter
public class Operator {
    /**
     * Each new operator takes its id from operators_seq, one sequence value per insert since
     * allocationSize is 1.
     */
    @Id
    @SequenceGenerator(name = "operators_seq", sequenceName = "operators_seq", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "operators_seq")
    @Column(name = "operator_id", nullable = false)
    private Long id;

    @Column(name = "login", nullable = false, length = 50)
    private String login;

    /**
     * The password can be set from incoming JSON but is never written into JSON output.
     */
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    @Column(name = "password", nullable = false, length = 100)
    private String password;

    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "role_id")
    private Role userRole;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "created")
    private Date created;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "changed")
    private Date changed;

    /**
     * Any non-null value marks the operator as closed, and sign-in then treats the account as
     * disabled.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "closed")
    private Date closed;
}
