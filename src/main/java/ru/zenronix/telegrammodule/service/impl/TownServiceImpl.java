/*
 * Reads every town through retrieveAll and filters them in memory, skipping each filter whose
 * argument is null. It then builds one TownDto per remaining town, with its province and country
 * names. The whole set is loaded on every call, whatever filters are given.
 */
package ru.zenronix.telegrammodule.service.impl;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

import ru.zenronix.telegrammodule.dto.TownDto;
import ru.zenronix.telegrammodule.repository.RefTownRepository;
import ru.zenronix.telegrammodule.service.TownService;

@Service
public class TownServiceImpl implements TownService {

    private final RefTownRepository refTownRepository;

    public TownServiceImpl(RefTownRepository refTownRepository) {
        this.refTownRepository = refTownRepository;
    }

    @Override
    public List<TownDto> findTownsByParams(Long id, String name, Long provinceId, String district, Date changed) {
        return refTownRepository.retrieveAll().stream()
                .filter(t -> id == null || id.equals(t.getId()))
                .filter(t -> name == null || (t.getName() != null && t.getName().toUpperCase().contains(name.toUpperCase())))
                .filter(t -> provinceId == null || provinceId.equals(t.getProvince().getId()))
                .filter(t -> district == null || district.equalsIgnoreCase(t.getDistrict()))
                .filter(t -> changed == null || (t.getChanged() != null && !t.getChanged().before(changed)))
                .map(t -> TownDto.builder()
                        .id(t.getId())
                        .name(t.getName())
                        .district(t.getDistrict())
                        .attr(t.getAttr())
                        .note(t.getNote())
                        .provinceName(t.getProvince().getName())
                        .countryName(t.getProvince().getCountry().getName())
                        .tg(t.getHasTelex())
                        .build())
                .collect(Collectors.toList());
    }
}
