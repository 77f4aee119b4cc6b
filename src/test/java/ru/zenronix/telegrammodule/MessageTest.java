/*
 * Drives the telegram endpoint end to end: each test first opens a phone call, posts JSON built by
 * telegram(), and checks what the server derives from it, namely uppercased text split into
 * chunks, address lines, priority marks, units, charges and serial numbers, both in the reply and
 * in the tables. send() posts and insists on 200, and id() pulls the message id from the reply so
 * later requests and SQL can address the same row. An edit is the same POST with the id filled in;
 * it replaces the chunks in place and is refused for other message types or forwarded telegrams.
 */
package ru.zenronix.telegrammodule;

import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

import com.jayway.jsonpath.JsonPath;

class MessageTest extends ApiTest {

    /**
     * Telegrams are posted against the operator's current call, so each test needs one open; the
     * reply's call.payPhone comes from it.
     */
    @BeforeEach
    void startCall() throws Exception {
        oper(json(post("/calls/create"), CallTest.PHONE_CALL)).andExpect(status().isOk());
    }

    /**
     * Builds the body by string concatenation: a null id leaves the id key out so the POST creates
     * a message, while a number turns it into an edit of that message. text and postEnd are
     * inserted unescaped, so they must not hold quotes or backslashes; serviceId picks the service
     * and townId the town whose address rules apply.
     */
    static String telegram(Long id, long serviceId, String text, long townId, String postEnd) {
        return "{" + (id == null ? "" : "\"id\":" + id + ",") + "\"serviceId\":" + serviceId
                + ",\"msgText\":\"" + text + "\",\"telex\":{\"serveDate\":\"25 декабря\",\"sign\":\"Иванов\","
                + "\"tlindex\":\"1\",\"street\":\"ул Ленина 5\",\"addressee\":\"Петрову И.И.\",\"postEnd\":\""
                + postEnd + "\",\"townId\":" + townId + "}}";
    }

    /**
     * Only for posts expected to succeed; the refused edits below call oper directly because their
     * failure surfaces as an exception.
     */
    ResultActions send(String body) throws Exception {
        return oper(json(post("/messages"), body)).andExpect(status().isOk());
    }

    static long id(ResultActions result) throws Exception {
        // JsonPath may return an Integer or a Long depending on the value, so the id is read
        // through Number.
        return ((Number) JsonPath.read(result.andReturn().getResponse().getContentAsString(), "$.id")).longValue();
    }

    @Test
    void createsATelegramWithAddressesChunksUnitsAndCharge() throws Exception {
        // With service 2 the text is uppercased and the exclamation mark becomes the word ВСКЛ,
        // giving 7 words; the first address gains labels the second lacks, and the 24 units are
        // the 7 text words plus the 17 words of the first address, so the second address adds no
        // units.
        long id = id(send(telegram(null, 2, "Поздравляю с днем рождения! Желаю счастья.", 100, "142100"))
                .andExpect(jsonPath("$.state.state.id").value(2))
                .andExpect(jsonPath("$.msgtype_id").value(1))
                .andExpect(jsonPath("$.telex.firstAddress").value("ВРУЧИТЬ 25 ДЕКАБРЯ УВЕДОМЛЕНИЕ КОПИЯ ПОДОЛЬСК 142100 "
                        + "МОСКОВСКАЯ ОБЛ ПОДОЛЬСКИЙ УЛ ЛЕНИНА 5 СРОЧНО КОНЕЦ ПЕТРОВУ И.И."))
                .andExpect(jsonPath("$.telex.secondAddress").value("ВРУЧИТЬ 25 ДЕКАБРЯ КОПИЯ ПОДОЛЬСК 142100 "
                        + "МОСКОВСКАЯ ОБЛ ПОДОЛЬСКИЙ УЛ ЛЕНИНА 5 КОНЕЦ ПЕТРОВУ И.И."))
                // the last first-address kind gives the first mark, the last second-address kind the second
                .andExpect(jsonPath("$.telex.firstTlgprio").value(3))
                .andExpect(jsonPath("$.telex.secondTlgprio").value(2))
                .andExpect(jsonPath("$.state.tlgprio").value(3))
                .andExpect(jsonPath("$.chunks", hasSize(1)))
                .andExpect(jsonPath("$.chunks[0].fullText").value("ПОЗДРАВЛЯЮ С ДНЕМ РОЖДЕНИЯ ВСКЛ  ЖЕЛАЮ СЧАСТЬЯ."))
                .andExpect(jsonPath("$.chunks[0].words").value(7))
                .andExpect(jsonPath("$.chunks[0].serialNo").value(1))
                // 7 words of text and 17 of the first address
                .andExpect(jsonPath("$.units").value(24))
                .andExpect(jsonPath("$.bill_charge_details[0].billCost").value(70.0))
                .andExpect(jsonPath("$.bill_charge_details[0].billingCode").value(77))
                .andExpect(jsonPath("$.call.payPhone").value("9001234567")));
        // The derived values are persisted: units on msg_message, the postal index on msg_telex,
        // one charge row, and state 2 in msg_state.
        assertEquals(24L, jdbc.queryForObject("select units from msg_message where message_id = ?", Long.class, id));
        assertEquals(1, jdbc.queryForObject("select count(*) from msg_telex where message_id = ? and postend = '142100'", Integer.class, id));
        assertEquals(1, jdbc.queryForObject("select count(*) from bill_charge_detail where message_id = ?", Integer.class, id));
        assertEquals(2, jdbc.queryForObject("select state_id from msg_state where message_id = ?", Integer.class, id));
    }

    @Test
    void editingReplacesTheChunksKeepsTheSerialAndReturnsToEdit() throws Exception {
        long id = id(send(telegram(null, 1, "Приеду завтра поездом", 100, "142100")));
        // The state is pushed to 3 directly in the table to show that an edit puts it back to 2
        // and records the editing operator.
        jdbc.update("update msg_state set state_id = 3 where message_id = ?", id);
        send(telegram(id, 1, "Приеду послезавтра самолетом утром", 100, "142100"))
                .andExpect(jsonPath("$.id").value(id))
                .andExpect(jsonPath("$.state.state.id").value(2))
                .andExpect(jsonPath("$.state.operatorId").value(2))
                .andExpect(jsonPath("$.chunks[0].serialNo").value(1));
        // The old chunk text is gone, and a single msg_message row shows that the edit updated in
        // place rather than adding a message.
        assertEquals(List.of("ПРИЕДУ ПОСЛЕЗАВТРА САМОЛЕТОМ УТРОМ"),
                jdbc.queryForList("select text from msg_chunk where message_id = ?", String.class, id));
        assertEquals(1, jdbc.queryForObject("select count(*) from msg_message", Integer.class));
    }

    @Test
    void editingIsRefusedForAnotherTypeOrAForwardedTelegram() throws Exception {
        long id = id(send(telegram(null, 1, "Приеду завтра", 100, "142100")));
        // Each of the two changes, another message type and then the forwarded flag, makes the
        // edit throw out of perform, and the stored chunk keeps the original text.
        jdbc.update("update msg_message set msgtype_id = 2 where message_id = ?", id);
        assertThrows(Exception.class, () -> oper(json(post("/messages"), telegram(id, 1, "Другой текст", 100, "142100"))));
        jdbc.update("update msg_message set msgtype_id = 1, f_forward = 1 where message_id = ?", id);
        assertThrows(Exception.class, () -> oper(json(post("/messages"), telegram(id, 1, "Другой текст", 100, "142100"))));
        assertEquals("ПРИЕДУ ЗАВТРА", jdbc.queryForObject("select text from msg_chunk", String.class));
    }

    @Test
    void savesTheCurrentTelegramAndItsPostOfficeNotes() throws Exception {
        long id = id(send(telegram(null, 1, "Приеду завтра", 100, "142100")));
        // The current-message endpoints act on the telegram without naming its id; save returns it
        // with the note and still in state 2, and the by-id variant then overwrites the stored
        // note.
        oper(post("/messages/current/fgNote").param("fgNote", "на почте")).andExpect(status().isOk());
        oper(post("/messages/current/save")).andExpect(status().isOk())
                .andExpect(jsonPath("$.fgnote").value("на почте"))
                .andExpect(jsonPath("$.state.state.id").value(2));
        assertEquals("на почте", jdbc.queryForObject("select fgnote from msg_message where message_id = ?", String.class, id));
        oper(post("/messages/" + id + "/fgNote").param("fgNote", "вручено")).andExpect(status().isOk());
        assertEquals("вручено", jdbc.queryForObject("select fgnote from msg_message where message_id = ?", String.class, id));
    }

    @Test
    void readsATelegramAndAChunkWithItsLineText() throws Exception {
        long id = id(send(telegram(null, 1, "Приеду завтра", 100, "142100")));
        oper(get("/messages/" + id)).andExpect(status().isOk())
                .andExpect(jsonPath("$.telex.addressee").value("Петрову И.И."))
                .andExpect(jsonPath("$.service.tariff.unit.name").value("слово"));
        // An unknown message id gives 404.
        oper(get("/messages/999999")).andExpect(status().isNotFound());
        Long chunkId = jdbc.queryForObject("select chunk_id from msg_chunk", Long.class);
        // A header and a two-line text are written straight into the chunk; resolvedFullText puts
        // the header, an empty line, then each text line, with every line ending in CRLF where the
        // stored text had LF.
        jdbc.update("update msg_chunk set header = 'ZCZC 1', full_text = 'ПЕРВАЯ' || chr(10) || 'ВТОРАЯ' where chunk_id = ?", chunkId);
        oper(get("/messages/chunks/" + chunkId)).andExpect(status().isOk())
                .andExpect(jsonPath("$.resolvedFullText").value("ZCZC 1\r\n\r\nПЕРВАЯ\r\nВТОРАЯ\r\n"));
    }

    @Test
    void longTextIsCutIntoChunksOf300Words() throws Exception {
        // 650 space-separated words, СЛОВО1 to СЛОВО650.
        String text = IntStream.rangeClosed(1, 650).mapToObj(i -> "СЛОВО" + i).collect(Collectors.joining(" "));
        // Chunks hold at most 300 words, so 650 words split 300, 300, 50; the second chunk opens
        // with a continuation header naming telegram 1 and the third with a space, while the first
        // starts with the text itself. Units are the 650 text words plus 10 first-address words,
        // so the headers add none.
        send(telegram(null, 1, text, 100, "142100"))
                .andExpect(jsonPath("$.chunks", hasSize(3)))
                .andExpect(jsonPath("$.chunks[0].words").value(300))
                .andExpect(jsonPath("$.chunks[1].words").value(300))
                .andExpect(jsonPath("$.chunks[2].words").value(50))
                .andExpect(jsonPath("$.chunks[0].serialNo").value(1))
                .andExpect(jsonPath("$.chunks[1].serialNo").value(2))
                .andExpect(jsonPath("$.chunks[0].fullText", startsWith("СЛОВО1 ")))
                .andExpect(jsonPath("$.chunks[1].fullText", startsWith("ПРОДОЛЖЕНИЕ ТЕЛЕГРАММЫ 1\n СЛОВО301")))
                .andExpect(jsonPath("$.chunks[2].fullText", startsWith(" СЛОВО601")))
                // 650 words of text and 10 of the first address
                .andExpect(jsonPath("$.units").value(660))
                .andExpect(jsonPath("$.bill_charge_details[0].billCost").value(1660.0));
        // Every chunk but the last ends with the 21-character trailer of a newline and ПРОДОЛЖЕНИЕ
        // СЛЕДУЕТ-, so exactly two rows match.
        assertEquals(List.of("\nПРОДОЛЖЕНИЕ СЛЕДУЕТ-", "\nПРОДОЛЖЕНИЕ СЛЕДУЕТ-"), jdbc.queryForList(
                "select right(full_text, 21) from msg_chunk where full_text like '%СЛЕДУЕТ-' order by chunk_id", String.class));
    }

    /**
     * Service 1 adds no kind labels, so these addresses carry no delivery or end words and begin
     * with a space before the country or town.
     */
    @Test
    void addressTakesCountryProvinceDistrictAndIndexByTheTownsRules() throws Exception {
        // abroad: the country is written; attr Ц leaves the district out; a non-numeric index is dropped
        send(telegram(null, 1, "Привет", 200, "A-15"))
                .andExpect(jsonPath("$.telex.firstAddress").value(" КАЗАХСТАН АЛМАТЫ АЛМАТИНСКАЯ ОБЛ УЛ ЛЕНИНА 5 ПЕТРОВУ И.И."));
        // attr О leaves the province out
        send(telegram(null, 1, "Привет", 101, "101000"))
                .andExpect(jsonPath("$.telex.firstAddress").value(" МОСКВА 101000 ЦЕНТРАЛЬНЫЙ УЛ ЛЕНИНА 5 ПЕТРОВУ И.И."))
                .andExpect(jsonPath("$.telex.firstTlgprio").value(1));
    }

    @Test
    void serialNumbersGrowPerOperatorFromTheLargestStored() throws Exception {
        // Each operator numbers its telegrams from its own msg_serial row, here 1 and then 2 for
        // oper.
        send(telegram(null, 1, "Первая", 100, "142100")).andExpect(jsonPath("$.chunks[0].serialNo").value(1));
        send(telegram(null, 1, "Вторая", 100, "142100")).andExpect(jsonPath("$.chunks[0].serialNo").value(2));
        // Only oper's row exists at this point, so every stored serial becomes 41.
        jdbc.update("update msg_serial set serial_no = 41");
        // another operator without a row starts after the largest stored serial
        MockHttpSession adminSession = new MockHttpSession();
        mvc.perform(json(post("/calls/create"), CallTest.PHONE_CALL).with(httpBasic("admin", "admin")).session(adminSession));
        mvc.perform(json(post("/messages"), telegram(null, 1, "Третья", 100, "142100")).with(httpBasic("admin", "admin")).session(adminSession))
                .andExpect(jsonPath("$.chunks[0].serialNo").value(42));
        // oper continues from its own row at 41, so it also gets 42; serials are kept per
        // operator, not globally.
        send(telegram(null, 1, "Четвертая", 100, "142100")).andExpect(jsonPath("$.chunks[0].serialNo").value(42));
    }
}
