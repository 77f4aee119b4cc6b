/*
 * Serves the BillTlgkind reference list under /bill with the same soft-delete scheme as the
 * svckind endpoints. The plain list hides rows with a closed date, the ADMIN-only list and the
 * by-id lookup return all rows, and deletion only stamps closed. Creation maps a DTO onto a fresh
 * entity with ModelMapper, then stamps both timestamps and the operator id. Update instead saves
 * the request body itself as the entity after copying the protected fields from the stored row.
 */
package ru.zenronix.telegrammodule.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.modelmapper.ModelMapper;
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

import ru.zenronix.telegrammodule.dto.CreateBillTlgkindDto;
import ru.zenronix.telegrammodule.entity.coretlx.BillTlgkind;
import ru.zenronix.telegrammodule.repository.BillTlgkindRepository;
import ru.zenronix.telegrammodule.service.OperatorService;

@RestController
@RequestMapping("/bill")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "tlgkind")
public class BillTlgkindController {

    private ModelMapper modelMapper;

    private OperatorService operatorService;

    private BillTlgkindRepository repository;
    /**
     * All three collaborators arrive through the constructor, so every field is set before any
     * request is served.
     */
    public BillTlgkindController(ModelMapper modelMapper, OperatorService operatorService, BillTlgkindRepository repository) {
        this.modelMapper = modelMapper;
        this.operatorService = operatorService;
        this.repository = repository;
    }


    @Operation(summary = "Получить список всех элементов справочника BillTlgkind")
    @GetMapping ("/tlgkinds")
    public List<BillTlgkind> getAll()
    {
        // Only rows whose closed date is null are returned.
        return  repository.findAllByClosedIsNull();
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Получить список всех элементов справочника BillTlgkind")
    @GetMapping ("/tlgkinds/adm")
    public List<BillTlgkind> getAllForAdmin()
    {
        return  repository.findAll();
    }

    @Operation(summary = "Получить элемент справочника BillTlgkind по ID")
    @GetMapping("/tlgkinds/{id}")
    public BillTlgkind getById( @Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id)
    {
        Optional<BillTlgkind> billTlgkind = repository.findById(id);
        // An unknown id gives a null return, sent as an empty 200 response, and closed rows are
        // returned as well.
        return billTlgkind.orElse(null);
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Удалить элемент справочника BillTlgckind по ID")
    @DeleteMapping("/tlgkinds/{id}")
    public ResponseEntity deleteById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        Optional<BillTlgkind> oBillTlgkind = repository.findById(id);
        if (oBillTlgkind.isPresent()){
            BillTlgkind billTlgkind = oBillTlgkind.get();
            // The row is marked closed rather than deleted, so it stays readable through the admin
            // list and by id.
            billTlgkind.setClosed(new Date());
            repository.save(billTlgkind);
            return ResponseEntity.ok().build();
        }
        return ResponseEntity.notFound().build();
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Изменить элемент справочника BillTlgkind по ID")
    @PutMapping("/tlgkinds/{id}")
    public ResponseEntity<BillTlgkind> updateById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id,
                                                  @RequestBody BillTlgkind tlgkind) {
        Optional<BillTlgkind> oBillTlgkind = repository.findById(id);
        if (oBillTlgkind.isPresent()) {
            // The request body is saved as sent, except that created, operatorId and closed are
            // carried over from the stored row.
            // The path id overrides any id in the body, so the body cannot redirect the write to
            // another row.
            tlgkind.setId(id);
            tlgkind.setCreated(oBillTlgkind.get().getCreated());
            tlgkind.setOperatorId(oBillTlgkind.get().getOperatorId());
            tlgkind.setClosed(oBillTlgkind.get().getClosed());
            // Changed is always the server time of this update, whatever the body carried.
            tlgkind.setChanged(new Date());
            return  ResponseEntity.ok(repository.save(tlgkind));
        }
        return ResponseEntity.notFound().build();
    }

    /**
     * Create is mapped to /bill/billTlgkind rather than /bill/tlgkinds, unlike the other endpoints
     * here.
     */
    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Создать новый элемент списка BillTlgkind")
    @PostMapping("/billTlgkind")
    public ResponseEntity<BillTlgkind> save(@RequestBody CreateBillTlgkindDto dto) {
        BillTlgkind billTlgkind = convertFromDto(dto);
        // Created and changed come from two separate new Date() calls, so they can differ by a
        // millisecond.
        billTlgkind.setCreated(new Date());
        billTlgkind.setChanged(new Date());
        // The operator id always comes from OperatorService, overriding anything the mapper copied
        // from the DTO.
        billTlgkind.setOperatorId(operatorService.getOperatorId());

        return ResponseEntity.ok(repository.save(billTlgkind));

    }

    /**
     * ModelMapper builds a new BillTlgkind and copies matching DTO properties onto it, using
     * whatever configuration the injected mapper instance carries at that moment, since nothing
     * here sets it.
     */
    private BillTlgkind convertFromDto(CreateBillTlgkindDto dto){
        return modelMapper.map(dto, BillTlgkind.class);
    }

}
