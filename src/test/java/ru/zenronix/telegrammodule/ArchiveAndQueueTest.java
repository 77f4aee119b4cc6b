/*
 * Exercises the message archive search, the send queue, the payment queue and the pocket through
 * the HTTP API. Before each test the oper login opens a phone call and creates three telegrams on
 * it. Tests then change rows directly over JDBC to set up states, calls and tariffs, and read
 * msg_state back to check results. State ids are compared as plain numbers.
 */
package ru.zenronix.telegrammodule;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArchiveAndQueueTest extends ApiTest {

    /**
     * Ids of the three telegrams created before each test, in creation order.
     */
    long first;
    long second;
    long third;

    @BeforeEach
    void threeTelegramsOnOneCall() throws Exception {
        // Sent in the shared session, so the three telegrams below are created by the same
        // operator in the same session as the call.
        oper(json(post("/calls/create"), CallTest.PHONE_CALL)).andExpect(status().isOk());
        first = telegram("Первая");
        second = telegram("Вторая");
        third = telegram("Третья");
    }

    /**
     * Posts a telegram with the given text and otherwise fixed fields; MessageTest.telegram builds
     * the body and MessageTest.id reads the new id from the response.
     */
    long telegram(String text) throws Exception {
        return MessageTest.id(oper(json(post("/messages"), MessageTest.telegram(null, 1, text, 100, "142100"))));
    }

    /**
     * Checks that the archive query returns exactly the given ids in any order; with no ids given,
     * the list must be empty.
     */
    void expectIds(String query, Long... ids) throws Exception {
        // JsonPath reads small numbers as Integer, so the expected Longs are narrowed to int to
        // compare equal.
        Object[] values = java.util.Arrays.stream(ids).map(Long::intValue).toArray();
        oper(get("/messages" + query)).andExpect(status().isOk())
                .andExpect(jsonPath("$.messages[*].id", values.length == 0 ? empty() : containsInAnyOrder(values)));
    }

    /**
     * Reads the state straight from the table, bypassing the API.
     */
    int state(long id) {
        return jdbc.queryForObject("select state_id from msg_state where message_id = ?", Integer.class, id);
    }

    @Test
    void archiveSearchPagesAndFiltersByEveryKey() throws Exception {
        // Pages count from zero: with size 2 and three messages, page 1 is the second and last
        // page and holds the one message left.
        oper(get("/messages").param("size", "2").param("page", "1")).andExpect(status().isOk())
                .andExpect(jsonPath("$.pageNumber").value(1))
                .andExpect(jsonPath("$.size").value(2))
                .andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.totalPages").value(2))
                .andExpect(jsonPath("$.last").value(true))
                .andExpect(jsonPath("$.messages.length()").value(1));

        // a second call, of the admin, from a post office, paid in advance
        jdbc.update("insert into msg_call (call_id, created, charge_nds, f_auto_header, f_avance, region_id, fgplace_id,"
                + " receive_id, pay_phone, operator_id) values (900, now(), 0, 0, 1, 2, 2, 2, '9009999999', 1)");
        // Moves the third telegram onto call 900 under operator 1 and service 2. Service 2 gets
        // tariff 3 below, so only the third telegram has tariff 3.
        jdbc.update("update msg_message set call_id = 900, operator_id = 1, service_id = 2 where message_id = ?", third);
        // Only the second telegram moves, to state 3; the first and third keep state 2, as the
        // last check relies on.
        jdbc.update("update msg_state set state_id = 3 where message_id = ?", second);
        jdbc.update("update bill_service set tarif_id = 3 where service_id = 2");

        // The first two telegrams keep their creator, so operator 2 is the one the oper login maps
        // to.
        expectIds("?operatorId=2", first, second);
        expectIds("?tariffId=3", third);
        expectIds("?stateId=3", second);
        // Region 1 comes from the phone call opened before the test; the third telegram's call has
        // region 2.
        expectIds("?regionId=1", first, second);
        expectIds("?fgPlaceId=2", third);
        expectIds("?payPhone=9009999999", third);
        expectIds("?receiveId=2", third);
        expectIds("?isAdvance=true", third);
        // Both filters apply together: among non-advance messages, only the first is still in
        // state 2.
        expectIds("?isAdvance=false&stateId=2", first);
    }

    @Test
    void dateBoundsTakeWholeDays() throws Exception {
        // The three times sit on day edges: the start of the first day, the last half second of
        // the second day, and the start of the third day.
        jdbc.update("update msg_message set created = '2026-03-10 00:00:00' where message_id = ?", first);
        jdbc.update("update msg_message set created = '2026-03-11 23:59:59.5' where message_id = ?", second);
        jdbc.update("update msg_message set created = '2026-03-12 00:00:00' where message_id = ?", third);
        // The range includes both whole days, so dateTo reaches the second day's last moment and
        // takes the message at 23:59:59.5.
        expectIds("?dateFrom=2026.03.10&dateTo=2026.03.11", first, second);
        // A lower bound alone reaches any later day.
        expectIds("?dateFrom=2026.03.11", second, third);
        expectIds("?dateTo=2026.03.10", first);
        // A start after every message gives an empty list.
        expectIds("?dateFrom=2026.03.13");
    }

    @Test
    void archiveStatesAreListed() throws Exception {
        // The archive states exclude 1, 2 and 10, which the queues use.
        oper(get("/states")).andExpect(status().isOk())
                .andExpect(jsonPath("$[*].id", containsInAnyOrder(3, 4, 5, 6, 9)));
    }

    @Test
    void queueHoldsTheOperatorsEditedTelegramsAndSendsThem() throws Exception {
        // The third telegram leaves the edit state and the second passes to operator 1, so the
        // oper queue shows only the first.
        jdbc.update("update msg_state set state_id = 1 where message_id = ?", third);
        jdbc.update("update msg_message set operator_id = 1 where message_id = ?", second);
        oper(get("/messages/queue")).andExpect(status().isOk())
                .andExpect(jsonPath("$.messages[*].id", containsInAnyOrder((int) first)));

        // Sending moves both telegrams still in state 2 to state 3, including the second now owned
        // by operator 1, and leaves the third in state 1. The first also gets a prepared time.
        oper(get("/messages/queue/send")).andExpect(status().isOk());
        assertEquals(3, state(first));
        assertEquals(3, state(second));
        assertEquals(1, state(third));
        assertNotNull(jdbc.queryForObject("select prepared from msg_state where message_id = ?", Object.class, first));
    }

    @Test
    void sendQueueBranchesOnTheCall() throws Exception {
        // an advert on a non-advance call gets a transfer row for its address's unstarted log
        jdbc.update("update msg_message set msgtype_id = 2 where message_id = ?", first);
        jdbc.update("insert into msg_advert (message_id, dest_rubric_id) values (?, 1)", first);
        // a message without a call keeps its edit state
        jdbc.update("update msg_message set call_id = null where message_id = ?", second);
        // an advance call goes to payment
        jdbc.update("insert into msg_call (call_id, created, charge_nds, f_auto_header, f_avance) values (900, now(), 0, 0, 1)");
        // Call 900 has f_avance 1 and no region, place or operator.
        jdbc.update("update msg_message set call_id = 900 where message_id = ?", third);

        oper(get("/messages/queue/send")).andExpect(status().isOk());
        assertEquals(3, state(first));
        // queryForMap fails unless the table holds exactly one row, so only the advert got a
        // transfer row, pointing at log 2.
        assertEquals(Map.of("message_id", first, "xfer_log_id", 2L), jdbc.queryForMap("select * from msg_xfer_content"));
        // The telegram without a call stays in state 2 yet still gets a prepared time.
        assertEquals(2, state(second));
        assertNotNull(jdbc.queryForObject("select prepared from msg_state where message_id = ?", Object.class, second));
        // State 10 is the payment state the next test lists as the payment queue.
        assertEquals(10, state(third));
    }

    @Test
    void paymentQueueSendsOrDropsPaidTelegrams() throws Exception {
        // Every message goes to state 10 with a prepared time and every call to region 2, so all
        // three telegrams await payment.
        jdbc.update("update msg_state set state_id = 10, prepared = now()");
        jdbc.update("update msg_call set region_id = 2");
        // Both the region and the date lower bound match, giving all three.
        oper(get("/messages/payment/queue").param("regionId", "2").param("dateFrom", "2026.01.01")).andExpect(status().isOk())
                .andExpect(jsonPath("$.total").value(3));
        // A region no call has yields zero.
        oper(get("/messages/payment/queue").param("regionId", "1")).andExpect(jsonPath("$.total").value(0));

        // Sending a paid telegram moves it on to state 3.
        oper(post("/messages/payment/" + first + "/send")).andExpect(status().isOk());
        assertEquals(3, state(first));

        // Only the admin may drop: oper gets 403, admin succeeds.
        oper(delete("/messages/payment/" + second + "/drop")).andExpect(status().isForbidden());
        admin(delete("/messages/payment/" + second + "/drop")).andExpect(status().isOk());
        assertEquals(9, state(second));
        // A dropped telegram loses its prepared time, records the admin as the state's operator,
        // is closed and costs nothing.
        Map<String, Object> dropped = jdbc.queryForMap("select s.prepared, s.operator_id, m.closed, m.cost from msg_state s"
                + " join msg_message m using (message_id) where message_id = ?", second);
        assertNull(dropped.get("prepared"));
        assertEquals(1L, dropped.get("operator_id"));
        assertNotNull(dropped.get("closed"));
        // signum compares with zero whatever the decimal's scale, where equals with
        // BigDecimal.ZERO would depend on the scale.
        assertEquals(0, ((java.math.BigDecimal) dropped.get("cost")).signum());
        // The first left by sending and the second by dropping, so only the third remains.
        oper(get("/messages/payment/queue")).andExpect(jsonPath("$.messages[*].id", containsInAnyOrder((int) third)));
    }

    @Test
    void pocketAndQueuedTelegramsAreDroppedWithTheirTransferRow() throws Exception {
        // The first and second go to state 1 and the third to state 3; the first and third get
        // transfer rows.
        jdbc.update("update msg_state set state_id = 1 where message_id in (?, ?)", first, second);
        jdbc.update("update msg_state set state_id = 3 where message_id = ?", third);
        jdbc.update("insert into msg_xfer_content (message_id, xfer_log_id) values (?, 2), (?, 2)", first, third);
        // The pocket lists the telegrams in state 1.
        oper(get("/messages/pocket")).andExpect(status().isOk())
                .andExpect(jsonPath("$.messages[*].id", containsInAnyOrder((int) first, (int) second)));

        // As with payment drops, oper gets 403 and only the admin can drop.
        oper(delete("/messages/pocket/" + first + "/drop")).andExpect(status().isForbidden());
        admin(delete("/messages/pocket/" + first + "/drop")).andExpect(status().isOk());
        // The queue drop takes the telegram in state 3.
        admin(delete("/messages/queue/" + third + "/drop")).andExpect(status().isOk());
        assertEquals(9, state(first));
        assertEquals(9, state(third));
        // Each drop removed its telegram's transfer row, leaving none.
        assertEquals(0, jdbc.queryForObject("select count(*) from msg_xfer_content", Integer.class));
        // Only the untouched second telegram stays in the pocket.
        oper(get("/messages/pocket")).andExpect(jsonPath("$.messages[*].id", containsInAnyOrder((int) second)));
    }
}
