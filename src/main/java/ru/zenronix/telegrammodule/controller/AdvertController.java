/*
 * Exposes adverts over REST: a GET flattens a stored advert, with its message and destination
 * rubric, into a DTO, and a POST updates an advert's release value and rubric from such a DTO.
 * Both look entities up by id through the two repositories and answer 204 No Content when a lookup
 * finds nothing.
 */
package ru.zenronix.telegrammodule.controller;

import java.util.Optional;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import ru.zenronix.telegrammodule.entity.coretlx.MsgAdvert;
import ru.zenronix.telegrammodule.entity.coretlx.MsgAdvertDto;
import ru.zenronix.telegrammodule.entity.coretlx.RefDestRubric;
import ru.zenronix.telegrammodule.entity.coretlx.RefDestRubricRepository;
import ru.zenronix.telegrammodule.repository.MsgAdvertRepository;

@RestController
public class AdvertController {

    private final MsgAdvertRepository advertRepo;

    private final RefDestRubricRepository refDestRubricRepository;

    public AdvertController(MsgAdvertRepository advertRepo, RefDestRubricRepository refDestRubricRepository) {
        this.advertRepo = advertRepo;
        this.refDestRubricRepository = refDestRubricRepository;
    }

    @GetMapping("/advert/{id}")
    public ResponseEntity<MsgAdvertDto> advert(@PathVariable Long id) {
        Optional<MsgAdvert> optional = advertRepo.findById(id);
        if (optional.isPresent()) {
            // The DTO carries only ids, the rubric name, the message units and the release value,
            // so the response holds no entity graph.
            MsgAdvertDto dto = MsgAdvertDto.builder()
                    .id(optional.get().getId())
                    .messageUnits(optional.get().getMessage().getUnits())
                    .messageId(optional.get().getMessage().getId())
                    .destRubricName(optional.get().getDestRubric().getName())
                    .destRubricId(optional.get().getDestRubric().getId())
                    .release(optional.get().getRelease())
                    .build();
            return ResponseEntity.ok(dto);
        }
        return ResponseEntity.status(HttpStatus.NO_CONTENT).build();
    }

    @PostMapping("/advert/")
    public ResponseEntity<MsgAdvert> release(@RequestBody MsgAdvertDto dto) {
        // Both the rubric named by destRubricId and the advert named by id must exist; if either
        // is missing, nothing is written.
        Optional<RefDestRubric> refDestRubric = refDestRubricRepository.findById(dto.getDestRubricId());
        Optional<MsgAdvert> optional = advertRepo.findById(dto.getId());
        if (optional.isPresent() && refDestRubric.isPresent()) {
            optional.get().setRelease(dto.getRelease());
            optional.get().setId(dto.getId());
            optional.get().setDestRubric(refDestRubric.get());
            optional.ifPresent(advertRepo::save);
            // The response returns the updated advert entity itself rather than a DTO.
            return ResponseEntity.ok(optional.get());
        }
        return ResponseEntity.status(HttpStatus.NO_CONTENT).build();
    }
}
