package ru.zenronix.telegrammodule.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An operator as it is created or changed; userRole is the role's name.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OperatorDto {
    private Long id;
    private String login;
    private String password;
    private String userRole;
}
