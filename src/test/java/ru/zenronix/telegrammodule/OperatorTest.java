/*
 * Checks sign-in and operator administration over HTTP Basic: credentials pass only when the login
 * exists, the password matches the stored one and the operator is not closed, ordinary operators
 * get 403 on admin endpoints, and the admin can list, create, update, re-password, close and
 * recover operators. signIn probes credentials against an endpoint a plain operator may read and
 * returns the status, so 200 means accepted and 401 refused. Later checks sign in with values set
 * by earlier admin calls in the same test.
 */
package ru.zenronix.telegrammodule;

import static org.hamcrest.Matchers.hasItems;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class OperatorTest extends ApiTest {

    /**
     * Goes through mvc with explicit credentials rather than oper or admin, so any login and
     * password can be tried.
     */
    private int signIn(String login, String password) throws Exception {
        return mvc.perform(get("/voc/receives").with(httpBasic(login, password))).andReturn().getResponse().getStatus();
    }

    @Test
    void operatorSignsInWithTheStoredPasswordOnly() throws Exception {
        assertEquals(200, signIn("oper", "oper"));
        assertEquals(401, signIn("oper", "wrong"));
        assertEquals(401, signIn("nobody", "oper"));
        // A request with no credentials at all is also refused with 401.
        mvc.perform(get("/voc/receives")).andExpect(status().isUnauthorized());
    }

    @Test
    void nonAdminIsForbiddenOnAdminEndpoints() throws Exception {
        // 403 rather than 401: oper is authenticated but lacks the admin role.
        oper(get("/operators")).andExpect(status().isForbidden());
        oper(delete("/bill/payphones/1")).andExpect(status().isForbidden());
    }

    @Test
    void adminListsOperatorsAndFindsOneByLogin() throws Exception {
        // The listing never serializes passwords.
        admin(get("/operators")).andExpect(status().isOk())
                .andExpect(jsonPath("$[*].login", hasItems("admin", "oper")))
                .andExpect(jsonPath("$[0].password").doesNotExist());
        admin(get("/operators/byLogin").param("login", "oper")).andExpect(status().isOk())
                .andExpect(jsonPath("$.id").value(2))
                .andExpect(jsonPath("$.userRole.name").value("OPERATOR"));
    }

    @Test
    void adminCreatesAnOperatorWithARoleByNameAndUpdatesIt() throws Exception {
        // The role is sent as a name string and comes back as an object with that name; created is
        // stamped by the server.
        admin(json(post("/operators/"), "{\"login\":\"ivanova\",\"password\":\"pw\",\"userRole\":\"OPERATOR\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.userRole.name").value("OPERATOR"))
                .andExpect(jsonPath("$.created").isNotEmpty());
        assertEquals(200, signIn("ivanova", "pw"));
        // The new operator signs in but, holding the OPERATOR role, is forbidden on admin
        // endpoints.
        mvc.perform(get("/operators").with(httpBasic("ivanova", "pw"))).andExpect(status().isForbidden());

        Long id = jdbc.queryForObject("select operator_id from operators where login = 'ivanova'", Long.class);
        // The update renames the operator and raises the role, after which the same password works
        // under the new login on an admin endpoint.
        admin(json(put("/operators/" + id), "{\"id\":" + id + ",\"login\":\"petrova\",\"userRole\":\"ADMIN\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.login").value("petrova"))
                .andExpect(jsonPath("$.userRole.name").value("ADMIN"))
                .andExpect(jsonPath("$.changed").isNotEmpty());
        // the password is kept when the update leaves it out
        mvc.perform(get("/operators").with(httpBasic("petrova", "pw"))).andExpect(status().isOk());
        admin(put("/operators/999").contentType("application/json").content("{\"id\":999}"))
                .andExpect(status().isNotFound());
    }

    @Test
    void adminChangesAPasswordByIdAndByLogin() throws Exception {
        // Each password change, first by id and then by login, replaces the previous one, so the
        // old password gets 401.
        admin(put("/operators/2/password").param("password", "second")).andExpect(status().isOk());
        assertEquals(401, signIn("oper", "oper"));
        assertEquals(200, signIn("oper", "second"));
        admin(put("/operators/password").param("login", "oper").param("password", "third")).andExpect(status().isOk());
        assertEquals(200, signIn("oper", "third"));
        admin(put("/operators/password").param("login", "nobody").param("password", "x")).andExpect(status().isNotFound());
    }

    @Test
    void aClosedOperatorCannotSignInUntilRecovered() throws Exception {
        // Delete closes the operator rather than removing it: recovery on the same id works and
        // empties closed, and only then does sign-in succeed again.
        admin(delete("/operators/2")).andExpect(status().isOk());
        assertEquals(401, signIn("oper", "oper"));
        admin(put("/operators/2/recovery")).andExpect(status().isOk()).andExpect(jsonPath("$.closed").isEmpty());
        assertEquals(200, signIn("oper", "oper"));
        admin(delete("/operators/999")).andExpect(status().isNotFound());
    }
}
