/*
 * Holds a call DTO and a message for one HTTP session; @SessionScope gives each session its own
 * instance behind a proxy, so singleton beans can inject it.
 */
package ru.zenronix.telegrammodule.beans;

import org.springframework.stereotype.Component;
import org.springframework.web.context.annotation.SessionScope;

import ru.zenronix.telegrammodule.dto.ResponseCallDto;
import ru.zenronix.telegrammodule.entity.coretlx.MsgMessage;

@Component(value = "currentCall")
@SessionScope
public class CurrentCall {

    private ResponseCallDto call;

    private MsgMessage message;

    public CurrentCall(ResponseCallDto call) {
        this.call = call;
    }

    /**
     * Spring builds the bean through this no-argument constructor, so both fields stay null until
     * the setters run.
     */
    public CurrentCall() {
    }

    public ResponseCallDto getCall() {
        return call;
    }

    public MsgMessage getMessage() {
        return message;
    }

    public void setCall(ResponseCallDto call) {
        this.call = call;
    }

    public void setMessage(MsgMessage message) {
        this.message = message;
    }
}
