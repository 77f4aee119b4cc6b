/*
 * Reads Role entities keyed by UUID by exact name, as a list or a single value, or by a name
 * substring.
 */
package ru.zenronix.telegrammodule.repository;

import java.util.List;
import java.util.UUID;

import org.springframework.data.repository.CrudRepository;

import ru.zenronix.telegrammodule.entity.Role;

public interface RoleRepository extends CrudRepository<Role, UUID> {

    List<Role> findRolesByName(String name);
    Role findRoleByName(String name);

    /**
     * Substring match returning one Role, so it throws if several names contain the text.
     */
    Role findByNameContaining(String name);

}
