/*
 * Read-only endpoints for VocReceive entries under /voc/receives, offering a full list and a
 * lookup by id. The repository is field-injected with @Autowired rather than passed through a
 * constructor.
 */
package ru.zenronix.telegrammodule.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import ru.zenronix.telegrammodule.entity.coretlx.VocReceive;
import ru.zenronix.telegrammodule.repository.VocReceiveRepository;

@RestController
@RequestMapping("/voc/receives")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "VocReceive")
public class VocReceiveController {
    @Autowired
    private VocReceiveRepository repository;

    @GetMapping
    @Operation(summary = "Получить список справочника VocReceive")
    public List<VocReceive> getAll() {
        // Returns every row, with no filtering or ordering applied here.
        return repository.findAll();
    }

    @GetMapping(value = "/{id}")
    @Operation(summary = "Получить элемент списка справочника VocReceive по id")
    public ResponseEntity<VocReceive> getById(@PathVariable("id") Long id) {
        Optional<VocReceive> vocReceive = repository.findById(id);
        // A found entry is wrapped in a 200 response and an unknown id yields 404 with no body,
        // unlike the VocFgabonent and VocTlgprio lookups, which return null.
        if (vocReceive.isPresent()) {
            return ResponseEntity.ok(vocReceive.get());
        } else {
            return ResponseEntity.notFound().build();
        }
    }
}
