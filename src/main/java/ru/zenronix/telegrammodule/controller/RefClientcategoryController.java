/*
 * Serves the client category reference list under /ref/clientcategories, reading and writing rows
 * directly through RefClientcategoryRepository. Reads carry no role check, while replace and
 * delete require ADMIN. Delete removes the row itself rather than stamping a closed date.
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

import ru.zenronix.telegrammodule.entity.coretlx.RefClientcategory;
import ru.zenronix.telegrammodule.repository.RefClientcategoryRepository;

@RestController
@RequestMapping("/ref")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "clientcategory")
public class RefClientcategoryController {
    private RefClientcategoryRepository repository;

    public RefClientcategoryController(RefClientcategoryRepository repository) {
        this.repository = repository;
    }

    @Operation(summary = "Получить список всех элементов справочника RefClientcategory")
    @GetMapping("/clientcategories")
    public List<RefClientcategory> getAll() {
        // Every row is returned, with no filtering.
        return repository.findAll();
    }

    @Operation(summary = "Получить элемент справочника RefClientcategory по ID")
    @GetMapping("/clientcategories/{id}")
    public RefClientcategory getById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Integer id) {
        Optional<RefClientcategory> refClientcategory = repository.findById(id);
        // An unknown id returns null, which Spring writes as a 200 response with an empty body,
        // not 404.
        return refClientcategory.orElse(null);
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Удалить элемент справочника RefClientcategory по ID")
    @DeleteMapping("/clientcategories/{id}")
    public ResponseEntity deleteById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Integer id) {
        // Checking existence first lets a missing id answer 404 before deleteById runs.
        Optional<RefClientcategory> oRefClientCategory = repository.findById(id);

        if (oRefClientCategory.isPresent()) {
            // Hard delete: the row is removed, unlike the closed-date approach used for operators
            // and copy destinations.
            repository.deleteById(id);
            return ResponseEntity.ok().build();
        }

        return ResponseEntity.notFound().build();
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Изменить элемент справочника RefClientcategory по ID")
    @PutMapping("/clientcategories/{id}")
    public ResponseEntity<RefClientcategory> updateById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Integer id
            , @RequestBody RefClientcategory refClientcategory) {

        Optional<RefClientcategory> oRefClientcategory = repository.findById(id);

        if (oRefClientcategory.isPresent()) {
            // The path id wins over any id in the body. For example, PUT /ref/clientcategories/3
            // with a body id of 9 saves row 3. Every other field comes from the body as sent.
            refClientcategory.setId(id);
            return ResponseEntity.ok(repository.save(refClientcategory));
        }

        return ResponseEntity.notFound().build();
    }
}
