/*
 * Finds the signed-in operator by the name in the current security context, which HTTP Basic
 * sign-in sets to the operator's login. Each call queries the repository again; nothing is cached
 * between calls.
 */
package ru.zenronix.telegrammodule.service.impl;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;

import ru.zenronix.telegrammodule.entity.Operator;
import ru.zenronix.telegrammodule.repository.OperatorRepository;
import ru.zenronix.telegrammodule.service.OperatorService;

@Service
public class OperatorServiceImpl implements OperatorService {

    private final OperatorRepository operatorRepository;

    public OperatorServiceImpl(OperatorRepository operatorRepository) {
        this.operatorRepository = operatorRepository;
    }

    @Override
    public Operator getOperator() {
        return operatorRepository.getUserByUsername(SecurityContextHolder.getContext().getAuthentication().getName());
    }

    @Override
    public Long getOperatorId() {
        // If the login matches no row, getOperator returns null and this line throws
        // NullPointerException.
        return getOperator().getId();
    }
}
