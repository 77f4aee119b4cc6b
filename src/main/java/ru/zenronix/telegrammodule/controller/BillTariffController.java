/*
 * Lists tariffs and resolves the tariff that applies to a given town. The lookup climbs from the
 * town to its province and then to its country, and at each level it reads a linked location
 * place, loads that RefLocation and takes its tariff. It stops at the first level that yields a
 * tariff. ModelMapper copies the result into a RequestBillTariffDto, which then gets the town's
 * telex range, and a missing town or a fruitless search ends in 404.
 */
package ru.zenronix.telegrammodule.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;
import java.util.Optional;

import org.modelmapper.ModelMapper;
import org.modelmapper.convention.MatchingStrategies;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import ru.zenronix.telegrammodule.dto.RequestBillTariffDto;
import ru.zenronix.telegrammodule.entity.coretlx.BillTariff;
import ru.zenronix.telegrammodule.entity.coretlx.RefCountry;
import ru.zenronix.telegrammodule.entity.coretlx.RefLocation;
import ru.zenronix.telegrammodule.entity.coretlx.RefProvince;
import ru.zenronix.telegrammodule.entity.coretlx.RefTown;
import ru.zenronix.telegrammodule.entity.coretlx.location.country.RefLocationPlaceCountry;
import ru.zenronix.telegrammodule.entity.coretlx.location.province.RefLocationPlaceProvince;
import ru.zenronix.telegrammodule.entity.coretlx.location.town.RefLocationPlaceTown;
import ru.zenronix.telegrammodule.repository.BillTariffRepository;
import ru.zenronix.telegrammodule.repository.RefCountryRepository;
import ru.zenronix.telegrammodule.repository.RefLocationRepository;
import ru.zenronix.telegrammodule.repository.RefProvinceRepository;
import ru.zenronix.telegrammodule.repository.RefTownRepository;

@RestController
@RequestMapping("/")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "Tariffs")
public class BillTariffController {

     @Autowired
     private RefLocationRepository refLocationRepository;

    @Autowired
    private RefProvinceRepository refProvinceRepository;

    @Autowired
    private RefCountryRepository refCountryRepository;

    @Autowired
    private BillTariffRepository billTariffRepository;

    @Autowired
    private RefTownRepository refTownRepository;

    @Autowired
    private ModelMapper modelMapper;

    @Operation(summary = "Получить список тарифов (OPER_ARCHIVE_PKG.TARIF_SEL)")
    @GetMapping("/tariffs")
    public ResponseEntity<List<BillTariff>> getAll() {

        // Returns every tariff with no filtering of any kind.
        return ResponseEntity.ok(billTariffRepository.findAll());
    }

    @Operation(summary = "Получить тариф по Id города (tarif_get)")
    @GetMapping("/tariffs/towns/{townId}")
    public ResponseEntity<RequestBillTariffDto> getBillTariffByTownId(@Parameter(description = "Идентификатор города") @PathVariable("townId") Long townId) {

        Optional<RefTown> oRefTown = refTownRepository.findById(townId);
        BillTariff tariff = null;
        if (oRefTown.isPresent()) {

            RefTown refTown = oRefTown.get();

            //find tarif by town ID
            Optional<RefLocationPlaceTown> locationPlace = refTown.getRefLocationPlaces().stream().findFirst();
            // Only the first element the collection's stream yields is tried, so other location
            // places of the town are ignored even when the first one leads to no tariff.
            if (locationPlace.isPresent()) {
                Optional<RefLocation> location = refLocationRepository.findById(locationPlace.get().getLocationId());
                if (location.isPresent()) {
                    tariff = location.get().getTarif();
                }

            }
            // Each fallback runs only while tariff is still null, so a town-level tariff always
            // wins over province and country ones.
            if (tariff == null) {
                //find tarif by province ID
                Optional<RefProvince> province = refProvinceRepository.findById(refTown.getProvince().getId());
                // The province is reloaded by the id of the town's province, and again only its
                // first location place is consulted.
                if (province.isPresent()) {
                    Optional<RefLocationPlaceProvince> refLocationPlace = province.get().getRefLocationPlaces().stream().findFirst();

                    if (refLocationPlace.isPresent()) {
                        Optional<RefLocation> location = refLocationRepository.findById(refLocationPlace.get().getLocationId());
                        if (location.isPresent()) {
                            tariff = location.get().getTarif();
                        }
                    }
                }
            }
            if (tariff == null) {
                //find tariff by country ID

                Optional<RefCountry> oCountry = refCountryRepository.findById(refTown.getProvince().getCountry().getId());
                // At country level only a place with neither a province id nor a town id counts;
                // for example, of places (province 5, town null) and (null, null) the second is
                // chosen.
                if (oCountry.isPresent()) {
                    //get location by countyId item
                    Optional<RefLocation> location = oCountry.get().getRefLocationPlaces().stream().filter(i -> i.getProvinceId() == null & i.getTownId() == null).findFirst().flatMap(place -> refLocationRepository.findById(place.getLocationId()));
                    if (location.isPresent()) {
                        tariff = location.get().getTarif();
                    }

                }
            }

            // The telex fields come from the town, not the tariff, so they are set after mapping
            // and override anything the mapper wrote there.
            if (tariff != null) {
                RequestBillTariffDto dto = convertToDto(tariff);
                dto.setTelexHi(oRefTown.get().getTelexHi());
                dto.setTelexLo(oRefTown.get().getTelexLo());
                return ResponseEntity.ok(dto);
            }
        }
        return ResponseEntity.notFound().build();
    }

    private RequestBillTariffDto convertToDto(BillTariff tariff) {

        // This sets skip-null and strict matching on the injected mapper's own configuration on
        // every call, so the change persists on that instance for later mappings. Strict matching
        // copies only properties whose names line up exactly.
        modelMapper.getConfiguration().setSkipNullEnabled(true)
                .setMatchingStrategy(MatchingStrategies.STRICT);

        return modelMapper.map(tariff, RequestBillTariffDto.class);
    }

}
