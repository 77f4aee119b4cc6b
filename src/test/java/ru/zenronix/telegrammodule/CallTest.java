/*
 * Exercises call registration through MockMvc: a phone call or a post-office call is opened for
 * the requesting operator, only one call may be open at a time across both kinds, completing it
 * frees the slot, and the message permission check answers from whichever call is current. Each
 * test checks the JSON reply and then the msg_call row through jdbc, so the assertions assume the
 * table is empty when a test begins.
 */
package ru.zenronix.telegrammodule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Map;

import org.junit.jupiter.api.Test;

class CallTest extends ApiTest {

    /**
     * Phone-call payload, also used by MessageTest to open a call before each telegram; its
     * contract number and region are copied into msg_call.
     */
    static final String PHONE_CALL = "{\"callId\":5,\"aonPhone\":\"4951234567\",\"callPhone\":\"100\",\"regionId\":1,\"contractNumber\":\"D-1\"}";
    /**
     * Post-office call payload, identified by abonent and place ids instead of a contract number.
     */
    static final String FG_CALL = "{\"callId\":7,\"fgAbonentId\":1,\"fgPlaceId\":1,\"aonPhone\":\"4957654321\",\"callPhone\":\"200\"}";

    @Test
    void phoneCallIsRegisteredOnceWhileActive() throws Exception {
        // operatorId 2 matches the id that OperatorTest finds for login oper.
        oper(json(post("/calls/create"), PHONE_CALL)).andExpect(status().isOk())
                .andExpect(jsonPath("$.id").isNumber())
                .andExpect(jsonPath("$.operatorId").value(2))
                .andExpect(jsonPath("$.cdrCallId").value(5))
                // the AON phone is registered as a pay phone of this abonent phone
                .andExpect(jsonPath("$.payPhone").value("9001234567"));
        // queryForMap throws unless exactly one row matches, so this also proves the create wrote
        // a single row.
        Map<String, Object> row = jdbc.queryForMap("select * from msg_call");
        assertEquals("100", row.get("call_phone"));
        assertEquals("D-1", row.get("contract_no"));
        // region_id comes back as a Long and f_avance as an Integer, so the expected literals
        // carry those types; assertEquals(1, 1L) would fail.
        assertEquals(1L, row.get("region_id"));
        assertEquals(0, row.get("f_avance"));

        // The repeated create and the post-office create both get 409 while the first call is
        // still open.
        oper(json(post("/calls/create"), PHONE_CALL)).andExpect(status().isConflict());
        oper(json(post("/calls/fg/create"), FG_CALL)).andExpect(status().isConflict());
    }

    @Test
    void postOfficeCallTakesTheAbonentsHeaderFlagAndReceivePlace() throws Exception {
        // receiveId 2 and fautoHeader true are not in FG_CALL; the create fills them in from the
        // stored post-office abonent 1.
        oper(json(post("/calls/fg/create"), FG_CALL)).andExpect(status().isOk())
                .andExpect(jsonPath("$.fgabonentId").value(1))
                .andExpect(jsonPath("$.fgplaceId").value(1))
                .andExpect(jsonPath("$.receiveId").value(2))
                .andExpect(jsonPath("$.fautoHeader").value(true))
                // an AON phone with no pay phone registered is the pay phone itself
                .andExpect(jsonPath("$.payPhone").value("4957654321"));
        assertEquals(1, jdbc.queryForObject("select f_auto_header from msg_call", Integer.class));
    }

    @Test
    void completingTheCallLetsANewOneBeRegistered() throws Exception {
        // With no open call, complete answers 404, so it needs a prior create.
        oper(put("/calls/complete")).andExpect(status().isNotFound());
        oper(json(post("/calls/create"), PHONE_CALL)).andExpect(status().isOk());
        oper(put("/calls/complete")).andExpect(status().isOk());
        // Only the completed row is stamped, and the next create adds a new row instead of
        // reopening it.
        assertEquals(1, jdbc.queryForObject("select count(*) from msg_call where completed is not null", Integer.class));
        oper(json(post("/calls/create"), PHONE_CALL)).andExpect(status().isOk());
        assertEquals(2, jdbc.queryForObject("select count(*) from msg_call", Integer.class));
    }

    @Test
    void permissionReasonFollowsTheCurrentCall() throws Exception {
        oper(json(post("/calls/create"), PHONE_CALL)).andExpect(status().isOk());
        // The reason comes back as plain text and changes with the kind of the current call; type
        // 3 is unknown whichever call is open.
        oper(get("/messages/permissions/1")).andExpect(content().string("Не найден лицевой счет абонента"));
        oper(put("/calls/complete")).andExpect(status().isOk());

        oper(json(post("/calls/fg/create"), FG_CALL)).andExpect(status().isOk());
        oper(get("/messages/permissions/1")).andExpect(content().string("Прием объявлений от отделений почтовой связи невозможен"));
        oper(get("/messages/permissions/2")).andExpect(content().string("Прием объявлений от отделений почтовой связи невозможен"));
        oper(get("/messages/permissions/3")).andExpect(content().string("Неизвестный тип сообщения"));
    }
}
