/*
 * Serves read-only lookups of RefFgplace reference entries over HTTP and hands every query to the
 * injected RefFgplaceRepository. The search endpoint picks one of two repository queries depending
 * on whether a region id was supplied. The single-entry endpoint passes the path id straight
 * through.
 */
package ru.zenronix.telegrammodule.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import ru.zenronix.telegrammodule.entity.coretlx.RefFgplace;
import ru.zenronix.telegrammodule.repository.RefFgplaceRepository;

/**
 * контроллер, отвечающий за работу модуля RefFgPlace
 *
 */
@RestController
@RequestMapping("/ref/")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "fgPlace")
public class RefFgPlaceController {

    /**
     * Set once by the constructor, through which Spring supplies the repository; no method
     * reassigns it.
     */
    private RefFgplaceRepository refFgplaceRepository;

    public RefFgPlaceController(RefFgplaceRepository repository) {
        this.refFgplaceRepository = repository;
    }

    /**
     * Получить список незакрытых элементов справочника, по ИД региона или все, если регион не задан.
     *
     * @return список RefFgplace
     */
    @Operation(summary = "Получить список элементов справочника RefFgPlace по ИД региона (OPER_ABONENT_PKG.FGPLACE_SEL)")
    @GetMapping("/fgPlaces/search")
    public List<RefFgplace> getAllByRegionId(@RequestParam(value = "regionId", required = false) Long regionId) {
        // The optional regionId parameter binds as null when absent. A request with no parameter
        // falls back to the unfiltered list of open entries, while regionId=5 goes to the
        // region-specific query below.
        if (regionId == null) {
            return refFgplaceRepository.findAllByClosedIsNullOrderByName();
        }
        return refFgplaceRepository.findAllByRegionIdAndClosedIsNullOrderByName(regionId);
    }

    /**
     * Получить элемент справочника по ИД.
     *
     * @return RefFgplace
     */
    @Operation(summary = "Получить элемент справочника RefFgPlace по ИД")
    @GetMapping("/fgPlaces/{id}")
    public RefFgplace getAllByfgPlacesId(@PathVariable(value = "id", required = false) Long id) {
        // The repository result is returned as is, with no existence check or 404 handling here.
        return refFgplaceRepository.findRefFgplaceById(id);
    }
}
