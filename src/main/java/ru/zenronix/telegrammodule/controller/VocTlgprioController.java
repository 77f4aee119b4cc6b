/*
 * Serves VocTlgprio entries under /voc/tlgprios, following the same pattern as the VocFgabonent
 * controller. List and get by id have no method-level guard, while delete and update carry a
 * @PreAuthorize ADMIN role check. Each mutating endpoint first calls findById, and it calls
 * deleteById or save only when that finds a row, so every other id is answered with 404.
 */
package ru.zenronix.telegrammodule.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;
import java.util.Optional;

import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import ru.zenronix.telegrammodule.entity.coretlx.VocTlgprio;
import ru.zenronix.telegrammodule.repository.VocTlgprioRepository;

@RestController
@RequestMapping("/voc")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "tlgprio")
public class VocTlgprioController {
    /**
     * Supplied once by the constructor; the controller keeps no other state between requests.
     */
    private VocTlgprioRepository repository;

    public VocTlgprioController(VocTlgprioRepository repository) {
        this.repository = repository;
    }

    /**
     * Получить список всех элементов справочника Tlgprio
     *
     * @return список VocTlgprio
     */
    @Operation(summary = "Получить список всех элементов справочника Tlgprio")
    @GetMapping("/tlgprios")
    public List<VocTlgprio> getAll() {
        return repository.findAll();
    }

    /**
     * Получить элемент справочника Tlgprio по ID
     *
     * @param id Идентификатор справочника
     * @return VocTlgprio
     */
    @Operation(summary = "Получить элемент справочника Tlgprio по ID")
    @GetMapping("/tlgprios/{id}")
    public VocTlgprio getById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        Optional<VocTlgprio> vocTlgprio = repository.findById(id);

        // A missing id makes the method return null, which Spring sends as a 200 response with an
        // empty body, not a 404.
        if (vocTlgprio.isPresent()) {
            return vocTlgprio.get();
        } else {
            return null;
        }

    }

    /**
     * Удалить элемент справочника VocTlgprio по ID
     *
     * @param id Идентификатор справочника
     * @return ResponseEntity
     */
    @Operation(summary = "Удалить элемент справочника VocTlgprio по ID")
    @PreAuthorize("hasRole('ADMIN')")
    @DeleteMapping("/tlgprios/{id}")
    public ResponseEntity deleteById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        Optional<VocTlgprio> oVocTlgprio = repository.findById(id);
        // For an existing id the entry is removed and an empty 200 is returned, and for any other
        // id a 404 is returned.
        if (oVocTlgprio.isPresent()) {
            repository.deleteById(id);
            return ResponseEntity.ok().build();
        } else return ResponseEntity.notFound().build();
    }

    /**
     * Изменить элемент справочника VocTlgprio по ID
     *
     * @param id Идентификатор справочника
     * @return VocTlgprio
     */
    @Operation(summary = "Изменить элемент справочника VocTlgprio по ID")
    @PreAuthorize("hasRole('ADMIN')")
    @PutMapping("/tlgprios/{id}")
    public ResponseEntity<VocTlgprio> updateById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id,
                                                 @RequestBody VocTlgprio vocTlgprio) {
        Optional<VocTlgprio> oVocTlgprio = repository.findById(id);
        if (oVocTlgprio.isPresent()) {
            // The path id replaces any id in the body, so the update always targets the record
            // that was just found to exist.
            vocTlgprio.setId(id);
            // The saved entity returned by the repository is sent back in a 200 response.
            return ResponseEntity.ok(repository.save(vocTlgprio));
        } else return ResponseEntity.notFound().build();
    }
}
