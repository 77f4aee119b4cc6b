/*
 * Exercises the tariff and location HTTP endpoints, sending each request through the inherited
 * oper helper and checking status codes and JSON bodies with JSON-path and Hamcrest matchers
 * against the seeded reference data. Only one test writes to the database first, through the
 * inherited jdbc field, to move closing dates before its lookups.
 */
package ru.zenronix.telegrammodule;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

class TariffAndLocationTest extends ApiTest {

    @Test
    void tariffsAreListed() throws Exception {
        oper(get("/tariffs")).andExpect(status().isOk())
                .andExpect(jsonPath("$[*].name", containsInAnyOrder("Внутренняя", "Зарубежная", "Областная")));
    }

    @Test
    void townsTariffIsFoundAtTownThenProvinceThenCountryLevel() throws Exception {
        // Towns 100, 300 and 200 each expect a different tariff id, so every lookup level named by
        // the test resolves; this first call also checks the nested unit and default service names
        // and the telex field.
        oper(get("/tariffs/towns/100")).andExpect(status().isOk())
                .andExpect(jsonPath("$.id").value(1))
                .andExpect(jsonPath("$.unit.name").value("слово"))
                .andExpect(jsonPath("$.defService.name").value("Простая"))
                .andExpect(jsonPath("$.telexHi").value("123"));
        oper(get("/tariffs/towns/300")).andExpect(jsonPath("$.id").value(3));
        oper(get("/tariffs/towns/200")).andExpect(jsonPath("$.id").value(2)).andExpect(jsonPath("$.msgtype.id").value(3));
        // the province's only place belongs to another town, and its country has no place
        oper(get("/tariffs/towns/101")).andExpect(status().isNotFound());
        // no place at any level, and an unknown town
        oper(get("/tariffs/towns/400")).andExpect(status().isNotFound());
        // An unknown town answers 404 in the same way as a known town with no tariff at any level.
        oper(get("/tariffs/towns/999")).andExpect(status().isNotFound());
    }

    @Test
    void townSearchAppliesEachFilterToOpenTowns() throws Exception {
        oper(get("/locations/towns")).andExpect(status().isOk())
                .andExpect(jsonPath("$[*].id", containsInAnyOrder(100, 101, 200, 300, 400)));
        // Filtering by id returns one flattened row that carries its province and country names
        // alongside its own fields.
        oper(get("/locations/towns").param("id", "200")).andExpect(jsonPath("$[0].name").value("АЛМАТЫ"))
                .andExpect(jsonPath("$[0].provinceName").value("АЛМАТИНСКАЯ ОБЛ"))
                .andExpect(jsonPath("$[0].countryName").value("КАЗАХСТАН"))
                .andExpect(jsonPath("$[0].attr").value("Ц"))
                .andExpect(jsonPath("$[0].tg").value(0));
        oper(get("/locations/towns").param("name", "дольс")).andExpect(jsonPath("$[*].id", contains(100)));
        oper(get("/locations/towns").param("provinceId", "10")).andExpect(jsonPath("$[*].id", containsInAnyOrder(100, 101)));
        // Both filters apply together, so only town 101 is left of province 10's two towns; the
        // lowercase district still matches the uppercase ЦЕНТРАЛЬНЫЙ listed for that province.
        oper(get("/locations/towns").param("provinceId", "10").param("district", "центральный"))
                .andExpect(jsonPath("$[*].id", contains(101)));
        // The changed filter takes a date in year.month.day form with dots.
        oper(get("/locations/towns").param("changed", "2026.02.01")).andExpect(jsonPath("$[*].id", contains(300)));
    }

    @Test
    void townsByNameAndByProvinceAndDistrict() throws Exception {
        // Алматы and Торжок close tomorrow
        jdbc.update("update ref_town set closed = now() + interval '1 day' where town_id in (200, 301)");
        oper(get("/locations/towns/{name}/id", "Тверь")).andExpect(content().string("300"));
        // A one-letter name returns 404 instead of an id.
        oper(get("/locations/towns/{name}/id", "А")).andExpect(status().isNotFound());
        oper(get("/locations/towns/{name}/{provinceId}", "тв", 30)).andExpect(jsonPath("$[*].id", contains(300)));
        oper(get("/locations/towns/{name}/{provinceId}", "т", 40)).andExpect(jsonPath("$[*].id", contains(400)));
        oper(get("/locations/towns/{provinceId}", 10)).andExpect(jsonPath("$[*].id", containsInAnyOrder(100, 101)));
        // The district segment is matched by name within the province given before it.
        oper(get("/locations/towns/{provinceId}/{districtName}", 30, "ТВЕРСКОЙ")).andExpect(jsonPath("$[*].id", contains(300)));
    }

    @Test
    void regionsCountriesAndDistricts() throws Exception {
        oper(get("/locations/regions")).andExpect(jsonPath("$[*].abcCode", containsInAnyOrder("7495", "7812")));
        // The phone starts with the listed abcCode 7812 and resolves to region id 2 as a
        // plain-text body; 7343 matches no listed code and gives 404.
        oper(get("/locations/regions/byPhone").param("phone", "78121234567")).andExpect(content().string("2"));
        oper(get("/locations/regions/byPhone").param("phone", "73430000000")).andExpect(status().isNotFound());
        // Countries come back sorted by name, so index 2 is РОССИЯ, and its nested provinces are
        // sorted by name too.
        oper(get("/locations/countries")).andExpect(jsonPath("$[*].name", contains("ГРУЗИЯ", "КАЗАХСТАН", "РОССИЯ")))
                .andExpect(jsonPath("$[2].refProvinces[*].name", contains("МОСКОВСКАЯ ОБЛ", "ТВЕРСКАЯ ОБЛ")));
        // Districts come back as a bare array of name strings.
        oper(get("/locations/provinces/{id}/districts", 10)).andExpect(jsonPath("$", containsInAnyOrder("ПОДОЛЬСКИЙ", "ЦЕНТРАЛЬНЫЙ")));
    }
}
