package ru.zenronix.telegrammodule.service;

import java.util.Date;
import java.util.List;

import ru.zenronix.telegrammodule.dto.TownDto;

public interface TownService {

    /**
     * Open towns that match every given filter; a null filter is not applied.
     *
     * @param id         - the town's id
     * @param name       - a part of the town's name, any case
     * @param provinceId - the province's id
     * @param district   - the district's name, any case
     * @param changed    - towns changed since this moment
     * @return - the towns
     */
    List<TownDto> findTownsByParams(Long id, String name, Long provinceId, String district, Date changed);
}
