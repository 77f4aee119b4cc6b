package ru.zenronix.telegrammodule.service;

import ru.zenronix.telegrammodule.entity.Operator;

public interface OperatorService {

    /**
     * @return the signed-in operator
     */
    Operator getOperator();

    /**
     * @return the signed-in operator's id
     */
    Long getOperatorId();
}
