/*
 * Serves the BillService directory under /bill/services: listing, lookup by id or by tariff,
 * creation and closing. Reads go to BillServiceRepository; creation resolves the tariff through
 * BillTariffRepository and stamps the operator id from OperatorService. Write endpoints need the
 * ADMIN role, and deletion only sets a closed date, so the list endpoint hides closed entries
 * while lookups by id or tariff still return them.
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import ru.zenronix.telegrammodule.dto.CreateBillServiceDto;
import ru.zenronix.telegrammodule.entity.coretlx.BillService;
import ru.zenronix.telegrammodule.repository.BillServiceRepository;
import ru.zenronix.telegrammodule.repository.BillTariffRepository;
import ru.zenronix.telegrammodule.service.OperatorService;

/**
 * <p> Контроллер для справочника сервисов
 */
@RestController
@RequestMapping("/bill")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "service")
public class BillServiceController {

    @Autowired
    private OperatorService operatorService;
    private BillServiceRepository repository;
    /**
     * Used only by save, to turn the tariffId from the request into a tariff entity.
     */
    private BillTariffRepository tariffRepository;

    public BillServiceController(BillServiceRepository repository, BillTariffRepository billTariffRepository) {
        this.repository = repository;
        this.tariffRepository = billTariffRepository;
    }

    @Operation(summary = "Получить список всех элементов справочника BillService")
    @GetMapping("/services")
    public List<BillService> getAll() {
        // Returns only entries whose closed date is null, i.e. those not closed by deleteById.
        return repository.findAllByClosedIsNull();
    }

    @Operation(summary = "Получить элемент справочника BillService по ID")
    @GetMapping("/services/{id}")
    public BillService getById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        Optional<BillService> billService = repository.findById(id);
        // An unknown id yields null, which Spring sends as an empty 200 response; closed entries
        // are still found.
        return billService.orElse(null);
    }

    @Operation(summary = "Получить элемент справочника BillService по TariffID (OPER_TELEX_PKG.service_voc)")
    @GetMapping("/services/tariff/{id}")
    public List<BillService> getByTariffId(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        // The derived query matches on the id of the linked tariff and applies no closed-date
        // filter, so closed services appear too; an unknown tariff id gives an empty list.
        return repository.findAllByTariff_Id(id);
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Создать новый элемент списка BillService")
    @PostMapping("/services")
    public ResponseEntity<BillService> save(@RequestBody CreateBillServiceDto dto) {
        BillService billService = new BillService();
        // created and operatorId come from the server clock and OperatorService, not from the
        // request.
        billService.setCreated(new Date());
        billService.setName(dto.getName());
        // The request carries only a tariff id, which is resolved here to the tariff entity that
        // the service links to.
        billService.setTariff(tariffRepository.findBillTariffById(dto.getTariffId()));
        billService.setStartLabel(dto.getStartLabel());
        billService.setEndLabel(dto.getEndLabel());
        billService.setOperatorId(operatorService.getOperatorId());
        return ResponseEntity.ok(repository.save(billService));
    }


    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Удалить элемент справочника BillService по ID")
    @DeleteMapping("/services/{id}")
    public ResponseEntity deleteById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        Optional<BillService> oBillService = repository.findById(id);
        if (oBillService.isPresent()) {
            // запись не удаляется, а помечается закрытой
            BillService billService = oBillService.get();
            // Closing twice overwrites the earlier closed date with the current time; an unknown
            // id gives 404.
            billService.setClosed(new Date());
            repository.save(billService);
            return ResponseEntity.ok().build();
        }
        return ResponseEntity.notFound().build();
    }


}
