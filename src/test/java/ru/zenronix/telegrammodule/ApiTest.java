/*
 * Base for the API tests. It supplies MockMvc, JdbcTemplate for setting up and checking rows
 * directly, and helpers that send a request signed in as a named operator. All requests of one
 * test share a session, so state the service keeps in the session carries from one request to the
 * next.
 */
package ru.zenronix.telegrammodule;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls the service over MockMvc on PostgreSQL, signed in with HTTP Basic, in one HTTP session per
 * test; the fixtures are laid anew before each test.
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
@Sql("/fixtures.sql")
public abstract class ApiTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh session and
     * nothing leaks between tests.
     */
    protected final MockHttpSession session = new MockHttpSession();

    protected ResultActions as(String login, MockHttpServletRequestBuilder request) throws Exception {
        // The password sent equals the login. This works only if the fixtures store each login as
        // its password, since passwords are compared as stored.
        return mvc.perform(request.with(httpBasic(login, login)).session(session));
    }

    protected ResultActions admin(MockHttpServletRequestBuilder request) throws Exception {
        return as("admin", request);
    }

    protected ResultActions oper(MockHttpServletRequestBuilder request) throws Exception {
        return as("oper", request);
    }

    /**
     * Sets the JSON content type and body, and returns the same builder for chaining.
     */
    protected static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.contentType(MediaType.APPLICATION_JSON).content(body);
    }
}
