/*
 * Embeddable value object holding one array of Long values, exposed through a plain getter and
 * setter.
 */
package ru.zenronix.telegrammodule.entity.type;

import javax.persistence.Embeddable;

@Embeddable
public class ClientCat {
    Long[] clientcat_list;

    public void setClientcat_list(final Long[] clientcat_list) {
        this.clientcat_list = clientcat_list;
    }

    /**
     * Returns the stored array itself, so edits by the caller change this object.
     */
    public Long[] getClientcat_list() {
        return clientcat_list;
    }

    public ClientCat(final Long[] clientcat_list) {
        this.clientcat_list = clientcat_list;
    }

    public ClientCat() {
    }

}
