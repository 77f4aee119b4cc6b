/*
 * Serves CRUD over REST for BillPayPhone records under /bill/payphones. Reads go straight to
 * BillPayPhoneRepository, while writes need the ADMIN role and stamp dates and the operator id
 * from OperatorService. Records are never removed: delete sets the closed date, the list hides
 * closed rows, and update keeps the creation data and closed state of the stored row.
 */
package ru.zenronix.telegrammodule.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import ru.zenronix.telegrammodule.dto.CreateBillPayPhoneRequestDto;
import ru.zenronix.telegrammodule.entity.coretlx.BillPayPhone;
import ru.zenronix.telegrammodule.repository.BillPayPhoneRepository;
import ru.zenronix.telegrammodule.service.OperatorService;

@RestController
@RequestMapping("/bill")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "payphone")
public class BillPayPhoneController {

    @Autowired
    private OperatorService operatorService;

    private BillPayPhoneRepository repository;

    public BillPayPhoneController(BillPayPhoneRepository repository) {
        this.repository = repository;
    }

    @Operation(summary = "Получить список всех элементов списка BillPayPhone")
    @GetMapping("/payphones")
    public List<BillPayPhone> getAll() {
        // Only rows whose closed date is null are listed, that is rows not marked deleted by
        // deleteById.
        return repository.findAllByClosedIsNull();
    }

    @Operation(summary = "Получить элемент списка BillPayPhone по ID")
    @GetMapping("/payphones/{id}")
    public BillPayPhone getById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        // Unlike the list, this lookup ignores the closed date, so a closed record is still
        // returned; an unknown id yields null, which Spring sends as an empty 200 response.
        Optional<BillPayPhone> billPayPhone = repository.findById(id);
        return billPayPhone.orElse(null);
    }


    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Создать новый элемент списка BillPayPhone")
    @PostMapping("/payphones")
    public ResponseEntity<BillPayPhone> save(@RequestBody CreateBillPayPhoneRequestDto dto) {
        BillPayPhone billPayPhone = new BillPayPhone();
        billPayPhone.setAonPhone(dto.getAonPhone());
        billPayPhone.setAbonentPhone(dto.getAbonentPhone());
        billPayPhone.setNote(dto.getNote());
        // created and operatorId are set on the server rather than taken from the request, so
        // callers cannot choose them; closed is not set here.
        billPayPhone.setCreated(new Date());
        billPayPhone.setOperatorId(operatorService.getOperatorId());
        return ResponseEntity.ok(repository.save(billPayPhone));
    }


    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Удалить элемент справочника BillPayPhone по ID")
    @DeleteMapping("/payphones/{id}")
    public ResponseEntity deleteById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        Optional<BillPayPhone> oBillPayPhone = repository.findById(id);
        if (oBillPayPhone.isPresent()) {
            // запись не удаляется, а помечается закрытой
            BillPayPhone billPayPhone = oBillPayPhone.get();
            // Closing an already closed record overwrites its closed date with the current time.
            billPayPhone.setClosed(new Date());
            repository.save(billPayPhone);
            return ResponseEntity.ok().build();
        }
        // An unknown id gives 404 here, unlike getById, which answers 200 with an empty body.
        return ResponseEntity.notFound().build();
    }


    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Изменить элемент справочника BillPayPhone по ID")
    @PutMapping("/payphones/{id}")
    public ResponseEntity<BillPayPhone> updateById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id, @RequestBody BillPayPhone payPhone) {
        Optional<BillPayPhone> oBillPayPhone = repository.findById(id);
        if (oBillPayPhone.isPresent()) {
            // The body replaces the stored row wholesale: id comes from the path, created,
            // operatorId and closed are copied from the stored row so an update cannot change
            // them, and changed is set to now; every other field takes whatever the body holds.
            payPhone.setId(id);
            payPhone.setCreated(oBillPayPhone.get().getCreated());
            payPhone.setOperatorId(oBillPayPhone.get().getOperatorId());
            payPhone.setClosed(oBillPayPhone.get().getClosed());
            payPhone.setChanged(new Date());
            return ResponseEntity.ok(repository.save(payPhone));
        }
        return ResponseEntity.notFound().build();
    }

}
