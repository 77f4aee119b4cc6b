/*
 * Serves read-only lookups of towns, regions, countries and districts as JSON under /locations.
 * Most handlers pass their path or query values straight to one repository query and wrap the
 * result in a 200 response, while the optional-filter town search goes through the town service.
 * The name-based town lookups pass the current time to their queries as the cutoff for the closed
 * date, and they turn any exception from the lookup into a 500 response. The four collaborators
 * are set once in the constructor and only read afterwards.
 */
package ru.zenronix.telegrammodule.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import ru.zenronix.telegrammodule.dto.TownDto;
import ru.zenronix.telegrammodule.entity.coretlx.RefCountry;
import ru.zenronix.telegrammodule.entity.coretlx.RefTown;
import ru.zenronix.telegrammodule.entity.coretlx.VocRegion;
import ru.zenronix.telegrammodule.repository.RefCountryRepository;
import ru.zenronix.telegrammodule.repository.RefTownRepository;
import ru.zenronix.telegrammodule.repository.VocRegionRepository;
import ru.zenronix.telegrammodule.service.TownService;

@RestController
@RequestMapping(value = "/locations")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "Locations")
public class LocationsController {

    /**
     * Assigned only in the constructor, which Spring calls with the matching beans because it is
     * the class's only constructor.
     */
    private TownService townService;
    private RefTownRepository refTownRepository;
    private RefCountryRepository refCountryRepository;
    private VocRegionRepository vocRegionRepository;

    @Operation(summary = "Поиск населенных пунктов по параметрам (OPER_TELEX_PKG.TOWN_NAME_SEL(:CHANGED, :TOWNS) и др)")
    @GetMapping("towns")
    public ResponseEntity<List<TownDto>> findByParams (
            @Parameter(description = "Идентификатор населенного пункта")  @RequestParam(value = "id", required = false) Long id,
            @Parameter(description = "Название населенного пункта")  @RequestParam(value = "name", required = false) String name,
            @Parameter(description = "ИД Области") @RequestParam(value = "provinceId", required = false) Long provinceId,
            @Parameter(description = "Название района") @RequestParam(value = "district", required = false) String district,
            @Parameter(description = "Дата изменения нас. пункта (yyyy.MM.dd)") @RequestParam(value = "changed", required = false)
            @DateTimeFormat(pattern = "yyyy.MM.dd") Date changed) {

        // Every filter is optional and is handed on as given, null when absent; a changed value
        // that does not fit the yyyy.MM.dd pattern is rejected during binding, before this line
        // runs.
        return ResponseEntity.ok(townService.findTownsByParams(id, name, provinceId, district, changed));
    }

    @Operation(summary = "Получить ИД населенного пункта по названию (TOWN_ID_SEL)")
    @GetMapping(value = "towns/{name}/id")
    public ResponseEntity<Long> getTownId(@Parameter(description = "Название населенного пункта")  @PathVariable("name") String name) {
        List<RefTown> towns;
        // An exception from the lookup is answered as a server error.
        try {
            towns = refTownRepository.findByNameIsContainingIgnoreCaseAndClosedIsNullOrClosedAfter(name, new Date());
        }
        catch (Exception x){
            return ResponseEntity.internalServerError().build();
        }

        // Only an exact single match yields an id; if a substring matches two towns, or none, the
        // answer is 404 rather than an arbitrary pick.
        if (towns != null && towns.size() == 1) {
            return ResponseEntity.ok(towns.get(0).getId());
        }
        else {
            return ResponseEntity.notFound().build();
        }

    }

    /**
     * The name segment must contain at least one non-digit, so /towns/Kazan/12 lands here, while
     * /towns/12/Center, whose first segment is all digits, goes to getTownsByDistrictName.
     */
    @Operation(summary = "Получить список населенного пункта по названию по подстроке поиска (OPER_TELEX_PKG.town_ident_sel)")
    @GetMapping(value = "/towns/{name:.*\\D.*}/{provinceId}")
    public ResponseEntity<List<RefTown>> getTownByName(
            @Parameter(description = "Название населенного пункта начинается с")  @PathVariable("name") String name,
            @Parameter(description = "ИД Области (provinceId)")  @PathVariable(value = "provinceId", required = false) Long provinceId) {
        List<RefTown> towns;
        // Here the name is matched as a prefix, unlike the substring match in getTownId, and only
        // towns of the province are kept.
        try {
            towns = refTownRepository.findByNameIsStartingWithIgnoreCaseAndClosedIsNullOrClosedAfter(name, new Date());
            // Long.equals compares values, so a path value of 12 keeps towns whose province id is
            // 12 even when the two are different Long objects; a town with no province throws here
            // and is answered as 500 by the catch below.
            towns.removeIf(t -> !provinceId.equals(t.getProvince().getId()));
        }
        catch (Exception x){
            return ResponseEntity.internalServerError().build();
        }

        return ResponseEntity.ok(towns);
    }

    @Operation(summary = "Получить список населенных пунктов по ИД Области ")
    @GetMapping(value = "/towns/{provinceId}")
    public ResponseEntity<List<RefTown>> getTownsByProvinceId(@Parameter(description = "ИД Области")  @PathVariable("provinceId") Long provinceId) {
        // Only a single segment after /towns reaches this handler, and a non-numeric segment fails
        // conversion to Long before the query runs.
        return ResponseEntity.ok(refTownRepository.findByProvinceId(provinceId));
    }

    @Operation(summary = "Получить список список населенных по области и названию района")
    @GetMapping(value = "/towns/{provinceId:\\d+}/{districtName}")
    public ResponseEntity<List<RefTown>> getTownsByDistrictName(
            @Parameter(description = "ИД Области") @PathVariable("provinceId") Long provinceId,
            @Parameter(description = "название Района") @PathVariable("districtName") String districtName) {
        // The district name is passed exactly as it appears in the path.
        return ResponseEntity.ok(refTownRepository.findByDistrictAndProvinceId(districtName, provinceId));
    }

    @Operation(summary = "Получить список регионов абонентов (OPER_PAYMENT_PKG.REGION_SEL)")
    @GetMapping("/regions")
    public ResponseEntity<List<VocRegion>> getVocRegion(){
        // Returns the whole region table with no filter and no explicit sort.
        return ResponseEntity.ok(vocRegionRepository.findAll());
    }

    @Operation(summary = "Получить ИД региона по номеру телефона (OPER_PAYMENT_PKG.REGION_BY_PHONE)")
    @GetMapping("/regions/byPhone")
    public ResponseEntity<Long> getIdVocRegionByAonPhone(@RequestParam("phone") String phone){
        // The phone string goes to the query unchanged; a found id is returned with 200, and an
        // empty result becomes 404 with no body.
        Optional<Long> regionOptional = vocRegionRepository.findByAbcCode(phone);
        return regionOptional.map(ResponseEntity::ok).orElseGet(() -> ResponseEntity.notFound().build());
    }

    @Operation(summary = "Получить список стран")
    @GetMapping("/countries")
    public ResponseEntity<List<RefCountry>> getCountries(){
        // The current time is the cutoff for the closed date, and the repository method orders the
        // countries by name.
        return ResponseEntity.ok(refCountryRepository.findByClosedIsNullOrClosedAfterOrderByName(new Date()));
    }


    @Operation(summary = "Получить список районов области (OPER_PAYMENT_PKG.REGION_SEL)")
    @GetMapping("/provinces/{provinceId}/districts")
    public ResponseEntity<List<String>> getDistricts(@Parameter(description = "ИД Области") @PathVariable("provinceId") Long provinceId){
        // The result is a plain list of district names rather than entities.
        return ResponseEntity.ok(refTownRepository.findDistinctDistrictsByProvinceId(provinceId));
    }

    /**
     * Not annotated, yet used for injection because it is the class's only constructor; the
     * arguments are stored without checks.
     */
    public LocationsController(final TownService townService,
                               final RefTownRepository refTownRepository,
                               final RefCountryRepository refCountryRepository,
                               final VocRegionRepository vocRegionRepository) {
        this.townService = townService;
        this.refTownRepository = refTownRepository;
        this.refCountryRepository = refCountryRepository;
        this.vocRegionRepository = vocRegionRepository;
    }
}
