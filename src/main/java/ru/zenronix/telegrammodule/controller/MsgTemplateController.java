/*
 * Serves the MsgTemplate reference list under /msg/templates, reading and writing straight through
 * MsgTemplateRepository. Deletion is soft: it stamps the closed date instead of removing the row.
 * The ordinary list shows only rows with no closed date, while the admin list shows all of them.
 * Lookups by id ignore the closed date, and updates keep the stored closed value, so a closed
 * template stays closed.
 */
package ru.zenronix.telegrammodule.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;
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

import ru.zenronix.telegrammodule.entity.coretlx.MsgTemplate;
import ru.zenronix.telegrammodule.repository.MsgTemplateRepository;

@RestController
@RequestMapping("/msg")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "template")
public class MsgTemplateController {

    private MsgTemplateRepository repository;

    public MsgTemplateController(MsgTemplateRepository repository) {
        this.repository = repository;
    }

    @Operation(summary = "Получить список всех элементов справочника MsgTemplate")
    @GetMapping(value = "/templates")
    public List<MsgTemplate> getAll() {
        // Rows with a non-null closed date, that is soft-deleted ones, are left out.
        return repository.findAllByClosedIsNull();
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Получить список всех элементов справочника MsgTemplate")
    @GetMapping(value = "/templates/adm")
    public List<MsgTemplate> getAllForAdmin() {
        // Admin-only and unfiltered, so closed templates appear here too.
        return repository.findAll();
    }

    @Operation(summary = "Получить элемент справочника MsgTemplate по ID")
    @GetMapping(value = "/templates/{id}")
    public MsgTemplate getById(@Parameter(description = "Идентификатор справочника") @PathVariable(value = "id") Long id) {
        Optional<MsgTemplate> msgTemplate = repository.findById(id);
        // A missing id yields null, which Spring sends as 200 with an empty body rather than 404.
        return msgTemplate.orElse(null);
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Удалить элемент справочника MsgTemplate по ID")
    @DeleteMapping(value = "/templates/{id}")
    public ResponseEntity deleteById(@Parameter(description = "Идентификатор справочника") @PathVariable(value = "id") Long id) {
        Optional<MsgTemplate> oMsgTemplate = repository.findById(id);
        if (oMsgTemplate.isPresent()) {
            MsgTemplate msgTemplate = oMsgTemplate.get();
            // Each call overwrites closed with the current time, so deleting an already closed
            // template moves its closed date forward instead of failing.
            msgTemplate.setClosed(new Date());
            repository.save(msgTemplate);
            return ResponseEntity.ok().build();
        } else {
            return ResponseEntity.notFound().build();
        }
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Изменить элемент справочника MsgTemplate по ID")
    @PutMapping(value = "/templates/{id}")
    public ResponseEntity<MsgTemplate> updateById(@Parameter(description = "Идентификатор справочника") @PathVariable(value = "id") Long id,
                                        @RequestBody MsgTemplate msgTemplate) {
        Optional<MsgTemplate> oMsgTemplate = repository.findById(id);
        if (oMsgTemplate.isPresent()) {
            // The path id overrides any id in the body, so the save updates the stored row rather
            // than inserting a new one. Closed is copied from the stored row, so an update can
            // neither reopen nor close a template, and changed is stamped with the current time.
            // All other fields are taken from the body as is, since the stored row is not merged
            // in.
            msgTemplate.setId(id);
            msgTemplate.setClosed(oMsgTemplate.get().getClosed());
            msgTemplate.setChanged (new Date());
            return ResponseEntity.ok(repository.save(msgTemplate));
        } else {
            return ResponseEntity.notFound().build();
        }
    }

}
