/*
 * Serves copy-destination reference entries under /ref/copyDests, soft-deleted by stamping a
 * closed date. The general list hides closed entries, while the admin list shows them all. Create
 * maps a DTO, stamps the creation time and records the current operator's id from OperatorService.
 * Update keeps the creation time, operator id and closed date from the stored row and stamps the
 * changed time.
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

import ru.zenronix.telegrammodule.dto.CreateRefCopyDestDto;
import ru.zenronix.telegrammodule.entity.coretlx.RefCopyDest;
import ru.zenronix.telegrammodule.repository.RefCopyDestRepository;
import ru.zenronix.telegrammodule.service.OperatorService;

@RestController
@RequestMapping("/ref")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "copyDest")
public class RefCopyDestController {

	/**
	 * Supplies the operator id recorded on each newly created entry.
	 */
	private OperatorService operatorService;

	private ModelMapper modelMapper;


	private RefCopyDestRepository repository;

	public RefCopyDestController(OperatorService operatorService, ModelMapper modelMapper, RefCopyDestRepository repository) {
        this.operatorService = operatorService;
        this.modelMapper = modelMapper;
        this.repository = repository;
    }

    @Operation(summary = "Получить список всех элементов справочника RefCopyDest")
	@GetMapping("/copyDests")
	public List<RefCopyDest> getAll() {
		// Excludes entries that deleteById has closed.
		return repository.findAllByClosedIsNull();
	}

	@PreAuthorize("hasRole('ADMIN')")
	@Operation(summary = "Получить список всех элементов справочника RefCopyDest")
	@GetMapping("/copyDests/adm")
	public List<RefCopyDest> getAllForAdmin() {
		// Unlike getAll, this includes closed entries, so admins can still see them.
		return repository.findAll();
	}

	@Operation(summary = "Получить элемент справочника RefCopyDest по ID")
	@GetMapping("/copyDests/{id}")
	public RefCopyDest getById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Integer id) {
		Optional<RefCopyDest> refCopyDest = repository.findById(id);
		// No closed filter is applied here, so a closed entry is still returned by id. An unknown
		// id yields null.
		return refCopyDest.orElse(null);
	}


	@PreAuthorize("hasRole('ADMIN')")
	@Operation(summary = "Удалить элемент справочника RefCopyDest по ID")
	@DeleteMapping("/copyDests/{id}")
	public ResponseEntity deleteById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Integer id) {
		Optional<RefCopyDest> oRefCopyDest = repository.findById(id);

		if (oRefCopyDest.isPresent()) {
			RefCopyDest refCopyDest = oRefCopyDest.get();
			// Soft delete: the row is kept and disappears only from the filtered getAll list.
			refCopyDest.setClosed(new Date());
			repository.save(refCopyDest);
			return ResponseEntity.ok().build();
		}

		return ResponseEntity.notFound().build();
	}

	@PreAuthorize("hasRole('ADMIN')")
	@Operation(summary = "Изменить элемент справочника RefCopyDest по ID")
	@PutMapping("/copyDests/{id}")
	public ResponseEntity<RefCopyDest> updateById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Integer id
			, @RequestBody RefCopyDest refCopyDest) {

		Optional<RefCopyDest> oRefCopyDest = repository.findById(id);

		if (oRefCopyDest.isPresent()) {
			// The path id overrides the body id, so the existing row is updated rather than a new
			// one inserted.
			refCopyDest.setId(id);
			// Creation time, creator and closed state are copied from the stored row, so an update
			// cannot change them. An update therefore cannot reopen a closed entry either.
			refCopyDest.setCreated(oRefCopyDest.get().getCreated());
			refCopyDest.setOperatorId(oRefCopyDest.get().getOperatorId());
			refCopyDest.setClosed(oRefCopyDest.get().getClosed());
			refCopyDest.setChanged(new Date());
			return ResponseEntity.ok(repository.save(refCopyDest));
		}

		return ResponseEntity.notFound().build();
	}

	@PreAuthorize("hasRole('ADMIN')")
	@Operation(summary = "Создать новый элемент списка RefCopyDest")
	@PostMapping("/copyDests")
	public ResponseEntity<RefCopyDest> save(@RequestBody CreateRefCopyDestDto dto) {
		// The create DTO is mapped onto a new entity. created and operatorId are then filled in
		// server-side rather than taken from the request.
		RefCopyDest refCopyDest = convertFromDto(dto);

		refCopyDest.setCreated(new Date());
		// The entry is attributed to whichever operator OperatorService reports for the current
		// request.
		refCopyDest.setOperatorId(operatorService.getOperatorId());
		return ResponseEntity.ok(repository.save(refCopyDest));
	}

	private RefCopyDest convertFromDto(CreateRefCopyDestDto dto){
        // The mapper's configuration is used as it stands, since this method sets no options of
        // its own.
        return modelMapper.map(dto, RefCopyDest.class);

    }

}
