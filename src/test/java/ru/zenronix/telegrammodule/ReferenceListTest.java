/*
 * Covers the reference-data endpoints one table at a time. The shared pattern is that writes need
 * the admin role, delete marks a row closed instead of removing it, ordinary lists leave deleted
 * rows out while the /adm lists still show them to admins, and updates stamp changed while keeping
 * stored fields such as created and closed. Rows are set up or inspected through jdbc, and ids
 * such as 1, 2 and 3 refer to rows the tests expect to find in the database at the start.
 */
package ru.zenronix.telegrammodule;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class ReferenceListTest extends ApiTest {

    /**
     * The six flag fields shared by the service-kind and telegram-kind bodies, all false; callers
     * splice it in after a comma of their own inside the JSON object.
     */
    static final String FLAGS = "\"fserve\":false,\"fsecond\":false,\"fnotification\":false,\"fprintcopy\":false,"
            + "\"fneedrequest\":false,\"fneedtg\":false";

    /**
     * queryForObject fails unless exactly one row has this id, and assertNotNull fails on a null
     * closed, so together they show the row survived the delete with its closed mark set. table
     * and idColumn are concatenated into the SQL; only the id is bound.
     */
    void closedOnce(String table, String idColumn, Object id) {
        assertNotNull(jdbc.queryForObject("select closed from " + table + " where " + idColumn + " = ?", Object.class, id));
    }

    @Test
    void advertIsReadAndGetsANewRubricAndReleaseDates() throws Exception {
        // An advert needs a msg_message row, so one is inserted directly with type 2, 7 units and
        // zeros for the remaining numbers and flags, then linked to rubric 1.
        jdbc.update("insert into msg_message (message_id, units, cost, extracost, ndscost, msgtype_id, discount, discount_extra,"
                + " tarif_cost, extra_cost, nds_cost, f_request, f_send_request, f_message_copy, f_auto_header, f_forward)"
                + " values (500, 7, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        jdbc.update("insert into msg_advert (message_id, dest_rubric_id) values (500, 1)");
        // The read joins the two rows: messageUnits comes from msg_message and the rubric name is
        // looked up from dest_rubric_id.
        oper(get("/advert/500")).andExpect(status().isOk())
                .andExpect(jsonPath("$.messageId").value(500))
                .andExpect(jsonPath("$.messageUnits").value(7))
                .andExpect(jsonPath("$.destRubricName").value("ОБЪЯВЛЕНИЯ"));
        // Posting with id 500 updates the existing advert; the new rubric and the release times
        // come back in the order sent.
        oper(json(post("/advert/"), "{\"id\":500,\"destRubricId\":2,\"release\":{\"list\":[\"2026-12-20T10:00:00\",\"2026-12-21T09:30:15\"]}}"))
                .andExpect(status().isOk());
        oper(get("/advert/500"))
                .andExpect(jsonPath("$.destRubricName").value("РЕКЛАМА"))
                .andExpect(jsonPath("$.release.list", contains("2026-12-20T10:00:00", "2026-12-21T09:30:15")));
        // A missing advert answers 204 with no body, not 404.
        oper(get("/advert/501")).andExpect(status().isNoContent());
    }

    @Test
    void payPhones() throws Exception {
        // A plain operator is refused; the admin's create records operator 1 and a creation stamp.
        oper(json(post("/bill/payphones"), "{\"aonPhone\":\"111\",\"abonentPhone\":\"222\"}")).andExpect(status().isForbidden());
        admin(json(post("/bill/payphones"), "{\"aonPhone\":\"4950000000\",\"abonentPhone\":\"9005555555\",\"note\":\"касса\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.operatorId").value(1)).andExpect(jsonPath("$.created").isNotEmpty());
        // Pay phone 1 is the entry CallTest expects to resolve 4951234567; the update changes its
        // abonent phone and stamps changed.
        admin(json(put("/bill/payphones/1"), "{\"aonPhone\":\"4951234567\",\"abonentPhone\":\"9001111111\",\"created\":\"2026-01-01T00:00:00.000+00:00\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.changed").isNotEmpty());
        oper(get("/bill/payphones/1")).andExpect(jsonPath("$.abonentPhone").value("9001111111"));
        admin(delete("/bill/payphones/1")).andExpect(status().isOk());
        // an update keeps the stored creation date and closed mark
        admin(json(put("/bill/payphones/1"), "{\"aonPhone\":\"4951234567\",\"abonentPhone\":\"9002222222\"}")).andExpect(status().isOk());
        closedOnce("bill_pay_phone", "pay_phone_id", 1);
        // After row 1 is closed, only the newly created pay phone remains in the list; deleting an
        // unknown id answers 404.
        oper(get("/bill/payphones")).andExpect(jsonPath("$[*].aonPhone", contains("4950000000")));
        admin(delete("/bill/payphones/999")).andExpect(status().isNotFound());
    }

    @Test
    void services() throws Exception {
        // The new service links tariff 3 by id and records operator 1; listing by tariff 3 then
        // finds only it.
        admin(json(post("/bill/services"), "{\"name\":\"Срочная\",\"tariffId\":3,\"startLabel\":\"срочно\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.tariff.id").value(3)).andExpect(jsonPath("$.operatorId").value(1));
        oper(get("/bill/services/tariff/3")).andExpect(jsonPath("$[*].name", contains("Срочная")));
        // Service 2 returns its service kinds; after it is closed, the ordinary list holds Простая
        // and the new service.
        oper(get("/bill/services/2")).andExpect(jsonPath("$.svcKinds[*].name", containsInAnyOrder("Копия", "Уведомление")));
        admin(delete("/bill/services/2")).andExpect(status().isOk());
        closedOnce("bill_service", "service_id", 2);
        oper(get("/bill/services")).andExpect(jsonPath("$[*].name", containsInAnyOrder("Простая", "Срочная")));
    }

    @Test
    void serviceKinds() throws Exception {
        // For tariff 1, kinds 1 and 2 are required and 3 is optional. A create leaves changed
        // empty, while an update stamps it.
        oper(get("/bill/svckinds/tariff/1/required")).andExpect(jsonPath("$[*].id", containsInAnyOrder(1, 2)));
        oper(get("/bill/svckinds/tariff/1/optional")).andExpect(jsonPath("$[*].id", contains(3)));
        admin(json(post("/bill/svckinds"), "{\"name\":\"Срочная\",\"required\":false,\"p1\":\"С\",\"tarifId\":1,\"tlgkindId\":1," + FLAGS + "}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.changed").isEmpty());
        admin(json(put("/bill/svckinds/1"), "{\"name\":\"Простая\",\"required\":true,\"p1\":\"П\",\"tarifId\":1,\"tlgkindId\":1," + FLAGS + "}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.changed").isNotEmpty());
        oper(get("/bill/svckinds/1")).andExpect(jsonPath("$.name").value("Простая"));
        admin(delete("/bill/svckinds/3")).andExpect(status().isOk());
        closedOnce("bill_svckind", "svckind_id", 3);
        // Kind 1 was renamed and kind 3 is closed, so kind 3 appears only in the admin list, which
        // an ordinary operator may not read.
        oper(get("/bill/svckinds")).andExpect(jsonPath("$[*].name", containsInAnyOrder("Простая", "Уведомление", "Срочная")));
        admin(get("/bill/svckinds/adm")).andExpect(jsonPath("$[*].name", hasItem("Копия")));
        oper(get("/bill/svckinds/adm")).andExpect(status().isForbidden());
    }

    @Test
    void telegramKinds() throws Exception {
        // Telegram kinds are created under /bill/billTlgkind but read, updated and deleted under
        // /bill/tlgkinds; the test relies on the new row getting id 101.
        admin(json(post("/bill/billTlgkind"), "{\"name\":\"СРОЧНАЯ\",\"required\":false,\"p1\":\"С\",\"p2\":\" \",\"p3\":\" \"," + FLAGS + "}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.id").value(101));
        admin(json(put("/bill/tlgkinds/101"), "{\"name\":\"СРОЧНАЯ 2\",\"required\":true,\"p1\":\"С\",\"p2\":\" \",\"p3\":\" \","
                + "\"created\":\"2026-01-01T00:00:00.000+00:00\"," + FLAGS + "}")).andExpect(status().isOk());
        oper(get("/bill/tlgkinds/101")).andExpect(jsonPath("$.name").value("СРОЧНАЯ 2")).andExpect(jsonPath("$.changed").isNotEmpty());
        // Kind 1 is closed and then updated; the update succeeds but the row stays closed, so only
        // 101 is listed while the admin list shows both.
        admin(delete("/bill/tlgkinds/1")).andExpect(status().isOk());
        admin(json(put("/bill/tlgkinds/1"), "{\"name\":\"ОБЫЧНАЯ\",\"required\":true,\"p1\":\"П\",\"p2\":\" \",\"p3\":\" \"," + FLAGS + "}"))
                .andExpect(status().isOk());
        closedOnce("bill_tlgkind", "tlgkind_id", 1);
        oper(get("/bill/tlgkinds")).andExpect(jsonPath("$[*].id", contains(101)));
        admin(get("/bill/tlgkinds/adm")).andExpect(jsonPath("$[*].id", containsInAnyOrder(1, 101)));
    }

    @Test
    void templates() throws Exception {
        // Template 2 is inserted bare, and an update with an empty body still succeeds and stamps
        // changed.
        jdbc.update("insert into msg_template (template_id) values (2)");
        admin(json(put("/msg/templates/2"), "{}")).andExpect(status().isOk()).andExpect(jsonPath("$.changed").isNotEmpty());
        oper(get("/msg/templates/2")).andExpect(jsonPath("$.id").value(2));
        admin(delete("/msg/templates/1")).andExpect(status().isOk());
        // Closed template 1 drops from the ordinary list but stays in the admin one.
        closedOnce("msg_template", "template_id", 1);
        oper(get("/msg/templates")).andExpect(jsonPath("$[*].id", contains(2)));
        admin(get("/msg/templates/adm")).andExpect(jsonPath("$[*].id", containsInAnyOrder(1, 2)));
    }

    @Test
    void clientCategories() throws Exception {
        oper(get("/ref/clientcategories")).andExpect(jsonPath("$[*].name", containsInAnyOrder("НАСЕЛЕНИЕ", "ОРГАНИЗАЦИИ")));
        // The update renames category 2 and sets chargeNds; deleting category 1 then leaves only 2
        // in the list.
        admin(json(put("/ref/clientcategories/2"), "{\"name\":\"ЮРЛИЦА\",\"chargeNds\":true}")).andExpect(status().isOk());
        oper(get("/ref/clientcategories/2")).andExpect(jsonPath("$.name").value("ЮРЛИЦА")).andExpect(jsonPath("$.chargeNds").value(true));
        admin(delete("/ref/clientcategories/1")).andExpect(status().isOk());
        oper(get("/ref/clientcategories")).andExpect(jsonPath("$[*].id", contains(2)));
    }

    @Test
    void copyDestinations() throws Exception {
        admin(json(post("/ref/copyDests"), "{\"destName\":\"АРХИВ\",\"telexHi\":\"123\",\"telexLo\":\"45\",\"regionId\":1}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.operatorId").value(1));
        // Copy destination ids are generated, so the id is read back; queryForObject requires this
        // to be the only row.
        Integer id = jdbc.queryForObject("select copy_dest_id from ref_copy_dest", Integer.class);
        // The update sends created but not operatorId, and the reply still shows operator 1.
        admin(json(put("/ref/copyDests/" + id), "{\"destName\":\"АРХИВ 2\",\"telexHi\":\"123\",\"created\":\"2026-01-01T00:00:00.000+00:00\"}"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.operatorId").value(1));
        oper(get("/ref/copyDests/" + id)).andExpect(jsonPath("$.destName").value("АРХИВ 2"));
        oper(get("/ref/copyDests")).andExpect(jsonPath("$[*].id", contains(id)));
        admin(delete("/ref/copyDests/" + id)).andExpect(status().isOk());
        closedOnce("ref_copy_dest", "copy_dest_id", id);
        oper(get("/ref/copyDests")).andExpect(jsonPath("$[*].id", not(hasItem(id))));
        admin(get("/ref/copyDests/adm")).andExpect(jsonPath("$[*].id", contains(id)));
    }

    @Test
    void postOfficePlaces() throws Exception {
        // A closed place 3 is added so the search can be seen to skip it; without a region the
        // search returns 2 before 1, and region 1 narrows it to place 1.
        jdbc.update("insert into ref_fgplace (fgplace_id, name, region_id, created, closed) values (3, 'ЗАКРЫТ', 1, now(), now())");
        oper(get("/ref/fgPlaces/search")).andExpect(jsonPath("$[*].id", contains(2, 1)));
        oper(get("/ref/fgPlaces/search").param("regionId", "1")).andExpect(jsonPath("$[*].id", contains(1)));
        oper(get("/ref/fgPlaces/2")).andExpect(jsonPath("$.name").value("ПЕТЕРБУРГ ПОЧТАМТ"));
    }

    @Test
    void postOffices() throws Exception {
        // clientcat is set directly and read back as the same text; after abonent 1 is deleted,
        // the list is empty.
        jdbc.update("update voc_fgabonent set clientcat = '{1,2}'");
        oper(get("/voc/fgabonents")).andExpect(jsonPath("$[0].clientcat").value("{1,2}"));
        admin(json(put("/voc/fgabonents/1"), "{\"name\":\"ОПС 142101\",\"receiveId\":1,\"fautoHeader\":false}")).andExpect(status().isOk());
        oper(get("/voc/fgabonents/1")).andExpect(jsonPath("$.name").value("ОПС 142101")).andExpect(jsonPath("$.fautoHeader").value(false));
        admin(delete("/voc/fgabonents/1")).andExpect(status().isOk());
        oper(get("/voc/fgabonents")).andExpect(content().json("[]"));
    }

    @Test
    void receivePlaces() throws Exception {
        oper(get("/voc/receives")).andExpect(jsonPath("$[*].name", containsInAnyOrder("Телефон", "Почта")));
        oper(get("/voc/receives/2")).andExpect(jsonPath("$.name").value("Почта"));
        // An unknown receive place answers 404.
        oper(get("/voc/receives/9")).andExpect(status().isNotFound());
    }

    @Test
    void priorities() throws Exception {
        // Priority 3 carries the mark УВ; the update of priority 1 is checked in the table, and
        // deleting 3 removes it from the list.
        oper(get("/voc/tlgprios/3")).andExpect(jsonPath("$.mark").value("УВ"));
        admin(json(put("/voc/tlgprios/1"), "{\"mark\":\"П\",\"note\":\"ПРОСТАЯ\",\"prio\":4}")).andExpect(status().isOk());
        admin(delete("/voc/tlgprios/3")).andExpect(status().isOk());
        oper(get("/voc/tlgprios")).andExpect(jsonPath("$[*].id", containsInAnyOrder(1, 2)));
        assertEquals(4, jdbc.queryForObject("select prio from voc_tlgprio where tlgprio_id = 1", Integer.class));
    }
}
