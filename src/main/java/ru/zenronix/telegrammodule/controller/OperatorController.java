/*
 * Exposes admin-only REST endpoints under /operators for reading, creating, editing,
 * re-passwording, closing and reopening operator records, stored through OperatorRepository with
 * roles resolved by name through RoleRepository. Create and full update both pass the body through
 * convertFromDto, which maps the DTO onto a new entity. When the DTO has an id, convertFromDto
 * also copies stored values onto that entity. Password changes, recovery and delete instead load
 * the stored entity and change only a few fields before saving. Delete keeps the row and stamps a
 * closed date, which recovery clears again.
 */
package ru.zenronix.telegrammodule.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.modelmapper.ModelMapper;
import org.modelmapper.convention.MatchingStrategies;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import ru.zenronix.telegrammodule.dto.OperatorDto;
import ru.zenronix.telegrammodule.entity.Operator;
import ru.zenronix.telegrammodule.repository.OperatorRepository;
import ru.zenronix.telegrammodule.repository.RoleRepository;

/**
 * Контроллер Operator
 */
@RestController
@RequestMapping("/operators")
@SecurityRequirement(name = "App Bearer token")
@Tag(name = "operators")
public class OperatorController {

    /**
     * convertFromDto sets skip-null and strict matching on this mapper's configuration on every
     * call, and the setting stays on the instance afterwards.
     */
    private ModelMapper modelMapper;
    private final RoleRepository roleRepository;
    private final OperatorRepository operatorRepository;

    public OperatorController(ModelMapper modelMapper, RoleRepository roleRepository, OperatorRepository operatorRepository) {
        this.modelMapper = modelMapper;
        this.roleRepository = roleRepository;
        this.operatorRepository = operatorRepository;
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Получить Оператора по Логину")
    @GetMapping("/byLogin")
    public ResponseEntity<Operator> findByLogin(@RequestParam("login") String login) {
        // The repository result is passed straight through, so an unknown login produces 200 with
        // whatever the repository returns, not 404.
        return ResponseEntity.ok(operatorRepository.findUserByLogin(login));
    }


    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Получить весь список Операторов")
    @GetMapping
    public ResponseEntity<List<Operator>> findAll() {
        // Closed operators are included, because closing only stamps a date and keeps the row.
        return ResponseEntity.ok(operatorRepository.findAll());
    }


    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Создать новый элемент списка Operator")
    @PostMapping("/")
    public ResponseEntity<Operator> save(@RequestBody OperatorDto dto) {
        // A create always makes a new operator, whatever id the body carries.
        dto.setId(null);
        // With the id cleared, convertFromDto skips its merge branch, so role and created date
        // must be set here.
        Operator operator = convertFromDto(dto);
        // The role is found by a name-contains match on the DTO's role string, not by id.
        operator.setUserRole(roleRepository.findByNameContaining(dto.getUserRole()));
        operator.setCreated(new Date());
        return ResponseEntity.ok(operatorRepository.save(operator));
    }


    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Изменить элемент справочника Operator по ID")
    @PutMapping("/{id}")
    public ResponseEntity<Operator> updateById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id
            , @RequestBody OperatorDto dto) {

        // Objects.equals also rejects a body without an id. For example, PUT /operators/5 with a
        // body id of null or 7 throws before any lookup.
        if (!Objects.equals(id, dto.getId())) {
            throw new IllegalArgumentException("IDs don't match");
        }

        // The existence check must come before convertFromDto, whose unchecked findById(...).get()
        // would throw for a missing id instead of yielding 404.
        Optional<Operator> oOperator = operatorRepository.findById(id);
        if (oOperator.isPresent()) {
            // convertFromDto copies created, changed and closed from the stored row, so a body
            // cannot reopen or close an operator.
            Operator operator = convertFromDto(dto);
            // This overwrites the changed date that convertFromDto copied from the old row.
            operator.setChanged(new Date());
            return ResponseEntity.ok(operatorRepository.save(operator));
        }

        return ResponseEntity.notFound().build();
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Изменить пароль в справочнике Operator по ID")
    @PutMapping("/{id}/password")
    public ResponseEntity<Operator> updateById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id
            , @RequestParam("password") String password) {

        // Only the password and changed date are replaced. Every other field is saved as stored.
        Optional<Operator> oOperator = operatorRepository.findById(id);
        if (oOperator.isPresent()) {
            Operator operator = oOperator.get();
            operator.setPassword(password);
            operator.setChanged(new Date());
            return ResponseEntity.ok(operatorRepository.save(operator));
        }

        return ResponseEntity.notFound().build();
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Изменить пароль в справочнике Operator по Логину")
    @PutMapping("/password")
    public ResponseEntity<Operator> updateById(@Parameter(description = "Идентификатор справочника") @RequestParam("login") String login
            , @RequestParam("password") String password) {

        // findUserByLogin returns the entity or null rather than an Optional, so it is wrapped to
        // reuse the same present/404 branching.
        Optional<Operator> oOperator = Optional.ofNullable(operatorRepository.findUserByLogin(login));
        if (oOperator.isPresent()) {
            Operator operator = oOperator.get();
            operator.setPassword(password);
            operator.setChanged(new Date());
            return ResponseEntity.ok(operatorRepository.save(operator));
        }

        return ResponseEntity.notFound().build();
    }

    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Восстановить элемент справочника Operator по ID")
    @PutMapping("/{id}/recovery")
    public ResponseEntity<Operator> recoveryById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        // Reverses deleteById by clearing the closed date and stamping the changed date.
        Optional<Operator> oOperator = operatorRepository.findById(id);

        if (oOperator.isPresent()) {
            Operator operator = oOperator.get();
            operator.setChanged(new Date());
            operator.setClosed(null);
            return ResponseEntity.ok(operatorRepository.save(operator));
        }

        return ResponseEntity.notFound().build();
    }


    @PreAuthorize("hasRole('ADMIN')")
    @Operation(summary = "Удалить элемент справочника Operator по ID")
    @DeleteMapping("/{id}")
    public ResponseEntity deleteById(@Parameter(description = "Идентификатор справочника") @PathVariable("id") Long id) {
        // Soft delete: the row stays and only its closed date is set. Deleting an already closed
        // operator moves the closed date to the current time.
        Optional<Operator> oOperator = operatorRepository.findById(id);

        if (oOperator.isPresent()) {
            Operator operator = oOperator.get();
            operator.setClosed(new Date());
            operatorRepository.save(operator);
            return ResponseEntity.ok().build();
        }

        return ResponseEntity.notFound().build();
    }


    /**
     * Создание сущности из полученных данных REST
     *
     * @return Operator
     */
    private Operator convertFromDto(OperatorDto dto) {

        // STRICT matching copies only properties whose names match exactly. Skip-null leaves null
        // DTO fields at the new entity's defaults.
        modelMapper.getConfiguration().setSkipNullEnabled(true).setMatchingStrategy(MatchingStrategies.STRICT);
        Operator operator = modelMapper.map(dto, Operator.class);

        //Если редактирование
        if (dto.getId() != null) {
            // Precondition: a row with this id exists. save clears the id first and updateById
            // checks existence, so neither caller reaches this with a missing id.
            Operator old = operatorRepository.findById(dto.getId()).get();
            // Timestamps are never taken from the body on an edit.
            operator.setChanged(old.getChanged());
            operator.setClosed(old.getClosed());
            operator.setCreated(old.getCreated());
            // A null password in an edit keeps the stored one rather than blanking it.
            if (dto.getPassword() == null) {
                operator.setPassword(old.getPassword());
            }
            if (dto.getUserRole() == null) {
                operator.setUserRole(old.getUserRole());
            } else {
                // A given role name is resolved through the repository, the same way as on create.
                operator.setUserRole(roleRepository.findByNameContaining(dto.getUserRole()));
            }
        }


        return operator;
    }


}
