/*
 * Serves the BillSvckind reference list under /bill/svckinds. Any caller that meets the
 * bearer-token requirement can read it, but create, update and delete need the ADMIN role. Rows
 * are never removed: deleting stamps a closed date, the plain list hides closed rows, and the
 * admin list and the by-id lookup still return them. Create and update both pass the request DTO
 * through fillBillSvckind, so the two paths differ only in which timestamp they set.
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
import org.springframework.http.HttpStatus;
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
import org.springframework.web.server.ResponseStatusException;

import ru.zenronix.telegrammodule.dto.CreateBillSvckindDto;
import ru.zenronix.telegrammodule.entity.coretlx.BillSvckind;
import ru.zenronix.telegrammodule.entity.coretlx.BillTlgkind;
import ru.zenronix.telegrammodule.repository.BillSvckindRepository;
import ru.zenronix.telegrammodule.repository.BillTariffRepository;
import ru.zenronix.telegrammodule.repository.BillTlgkindRepository;
import ru.zenronix.telegrammodule.service.OperatorService;

@RestController
@RequestMapping("/bill")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "svckind")
public class BillSvckindController {

    @Autowired
    private OperatorService operatorService;

    @Autowired
    private BillTariffRepository tariffRepository;

    @Autowired
    private BillTlgkindRepository tlgkindRepository;

    private BillSvckindRepository repository;
    public BillSvckindController(BillSvckindRepository repository) {
        this.repository = repository;
    }


    @Operation(summary = "Получить список всех элементов справочника BillSvckind")
    @GetMapping ("/svckinds")
    public List<BillSvckind> getAll()
    {
        // The derived query keeps only rows whose closed date is null, so entries removed through
        // deleteById drop out of this list.
        return  repository.findAllByClosedIsNull();
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Получить список всех элементов справочника BillSvckind")
    @GetMapping ("/svckinds/adm")
    public List<BillSvckind> getAllForAdmin()
    {
        // Every row comes back, closed ones included, so an admin can still see and edit
        // soft-deleted entries.
        return  repository.findAll();
    }

    @Operation(summary = "Получить элемент справочника BillSvckind по ID")
    @GetMapping("/svckinds/{id}")
    public BillSvckind getById( @Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id)
    {
        Optional<BillSvckind> billSvckind = repository.findById(id);
        // An unknown id yields a null return, which Spring sends as an empty 200 response rather
        // than a 404, and closed rows come back like open ones.
        return billSvckind.orElse(null);
    }

    @Operation(summary = "Получить список элементов справочника BillSvckind по TariffID, обязательных (OPER_TELEX_PKG.KINDREQ_VOC)")
    @GetMapping ("/svckinds/tariff/{id}/required")
    public List<BillSvckind> getByTariffIdRequired( @Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id)
    {
        // This matches on the id of the linked tariff with required true, and unlike getAll it
        // does not exclude closed rows.
        return repository.findAllByTarif_IdAndRequiredIsTrue(id);
    }

    @Operation(summary = "Получить список элементов справочника BillSvckind по TariffID, не обязательных (OPER_TELEX_PKG.KINDOPT_VOC)")
    @GetMapping ("/svckinds/tariff/{id}/optional")
    public List<BillSvckind> getByTariffIdOptional( @Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id)
    {
        // This is the false counterpart of the required query, and a row whose required flag is
        // null is matched by neither endpoint.
        return repository.findAllByTarif_IdAndRequiredIsFalse(id);
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Создать новый элемент списка BillSvckind")
    @PostMapping("/svckinds")
    public ResponseEntity<BillSvckind> save(@RequestBody CreateBillSvckindDto dto) {
        // Passing false marks a new row, so created is stamped and changed stays unset, and a
        // missing or unknown tlgkindId aborts with 400 before anything is saved.
        BillSvckind billSvckind = fillBillSvckind(new BillSvckind(), dto, false);
        return ResponseEntity.ok(repository.save(billSvckind));
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Удалить элемент справочника BillSvckind по ID")
    @DeleteMapping("/svckinds/{id}")
    public ResponseEntity deleteById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        // The delete is soft, so the row keeps its data and only gains a closed timestamp, and
        // deleting an already closed row replaces that timestamp with the current time.
        Optional<BillSvckind> oBillSvckind = repository.findById(id);
        if (oBillSvckind.isPresent()){
            BillSvckind billSvckind = oBillSvckind.get();
            billSvckind.setClosed(new Date());
            repository.save(billSvckind);
            return ResponseEntity.ok().build();
        }
        return ResponseEntity.notFound().build();
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Изменить элемент справочника BillSvckind по ID")
    @PutMapping("/svckinds/{id}")
    public ResponseEntity<BillSvckind> updateById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id,

                                                  @RequestBody CreateBillSvckindDto dto) {
        Optional<BillSvckind> oBillSvckind = repository.findById(id);
        if (oBillSvckind.isPresent()) {
            // The loaded entity keeps its id, created and closed values because fillBillSvckind
            // never touches them, while changed is stamped since isChanging is true.
            BillSvckind billSvckind = fillBillSvckind(oBillSvckind.get(), dto, true);
            return  ResponseEntity.ok(repository.save(billSvckind));
        }
        return ResponseEntity.notFound().build();
    }

    /**
     * Copies every DTO field onto the entity, including nulls, so a PUT replaces all of these
     * fields rather than merging them. Created is set to now on a new row only.
     */
    private BillSvckind fillBillSvckind(BillSvckind billSvckind, CreateBillSvckindDto dto, boolean isChanging){

        billSvckind.setName(dto.getName());
        billSvckind.setRequired(dto.getRequired());
        billSvckind.setEndLabel(dto.getEndLabel());
        billSvckind.setStartLabel(dto.getStartLabel());
        if(!isChanging){ billSvckind.setCreated(new Date());}

        billSvckind.setP1(dto.getP1());
        billSvckind.setP2(dto.getP2());
        billSvckind.setP3(dto.getP3());

        billSvckind.setFNeedtg(dto.getFneedtg());
        billSvckind.setFNotification(dto.getFnotification());
        billSvckind.setFPrintcopy(dto.getFprintcopy());
        billSvckind.setFServe(dto.getFserve());
        billSvckind.setFSecond(dto.getFsecond());
        billSvckind.setFNeedrequest(dto.getFneedrequest());
        // Tariff and tlgkind are resolved from the ids in the DTO; a missing or unknown tlgkind is a
        // bad request. The operator id comes from OperatorService, not from the request.
        billSvckind.setTarif(tariffRepository.findBillTariffById(dto.getTarifId()));
        // For example, a null tlgkindId gives an empty Optional without any lookup, and tlgkindId
        // 7 with no matching row gives an empty result from findById; both throw 400 with a
        // message such as "Unknown tlgkindId 7".
        billSvckind.setTlgkind(Optional.ofNullable(dto.getTlgkindId()).flatMap(tlgkindRepository::findById)
                .orElseThrow(() -> new ResponseStatusException(HttpStatus.BAD_REQUEST, "Unknown tlgkindId " + dto.getTlgkindId())));
        billSvckind.setOperatorId(operatorService.getOperatorId());
        // The operator id was overwritten just above on update too, so the stored operator is the
        // latest writer, not the creator.
        if(isChanging){ billSvckind.setChanged(new Date());}

        return billSvckind;
    }

}
