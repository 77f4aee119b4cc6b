/*
 * Exposes list, get, delete and update endpoints for VocFgabonent entries under /voc/fgabonents,
 * each backed by one repository call or by a lookup followed by one. Delete and update carry a
 * @PreAuthorize ADMIN role check that the read endpoints lack. Delete and update both look the id
 * up first, so an unknown id gets a 404 instead of reaching deleteById or save.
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

import ru.zenronix.telegrammodule.entity.coretlx.VocFgabonent;
import ru.zenronix.telegrammodule.repository.VocFgabonentRepository;

@RestController
@RequestMapping("/voc")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "fgabonent")
public class VocFgabonentController {
    /**
     * Injected through the constructor and the only state the controller holds.
     */
    private VocFgabonentRepository repository;

    public VocFgabonentController(VocFgabonentRepository repository) {
        this.repository = repository;
    }

    /**
     * Получить список всех элементов справочника VocFgabonents (Почтовые отделения)
     *
     * @return список VocFgabonent
     */
    @Operation(summary = "Получить список всех элементов справочника VocFgabonents (Почтовые отделения)")
    @GetMapping("/fgabonents")
    public List<VocFgabonent> getAll() {
        return repository.findAll();
    }

    /**
     * Получить элемент справочника VocFgabonents по ID
     *
     * @param id Идентификатор справочника
     * @return VocFgabonent
     */
    @Operation(summary = "Получить элемент справочника VocFgabonents по ID")
    @GetMapping("/fgabonents/{id}")
    public VocFgabonent getById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        // An unknown id leaves the Optional empty and the method returns null, which Spring sends
        // as a 200 response with an empty body rather than the 404 given by delete and update.
        Optional<VocFgabonent> vocFgabonent = repository.findById(id);

        if (vocFgabonent.isPresent()) {
            return vocFgabonent.get();
        } else {
            return null;
        }

    }

    /**
     * Удалить элемент справочника VocFgabonents по ID
     *
     * @param id Идентификатор справочника
     * @return ResponseEntity
     */
    @Operation(summary = "Удалить элемент справочника VocFgabonents по ID")
    @PreAuthorize("hasRole('ADMIN')")
    @DeleteMapping("/fgabonents/{id}")
    public ResponseEntity deleteById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        Optional<VocFgabonent> oVocFgabonent = repository.findById(id);
        // The lookup decides the status: an existing id is deleted and answered with 200 and no
        // body, and any other id gets 404 without a delete call.
        if (oVocFgabonent.isPresent()) {
            repository.deleteById(id);
            return ResponseEntity.ok().build();
        } else return ResponseEntity.notFound().build();
    }

    /**
     * Изменить элемент справочника VocFgabonents по ID
     *
     * @param id Идентификатор справочника
     * @return VocFgabonent
     */
    @Operation(summary = "Изменить элемент справочника VocFgabonents по ID")
    @PreAuthorize("hasRole('ADMIN')")
    @PutMapping("/fgabonents/{id}")
    public ResponseEntity<VocFgabonent> updateById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id,
                                                 @RequestBody VocFgabonent vocFgabonent) {
        Optional<VocFgabonent> oVocFgabonent = repository.findById(id);
        if (oVocFgabonent.isPresent()) {
            // Overwrites whatever id the request body carried, so the path id always wins; a body
            // holding id 7 sent to /fgabonents/3 is saved with id 3.
            vocFgabonent.setId(id);
            // The response carries the entity returned by save, not the deserialized request
            // object.
            return ResponseEntity.ok(repository.save(vocFgabonent));
        } else return ResponseEntity.notFound().build();
    }
}
