package com.calvenia.datacenter.http.modules.base.trans.shop.beans;

import androidx.annotation.Keep;

/**
 * A submitted order: the invoice that is then paid with one of the pay methods.
 */
@Keep
public class SubmitOrderBean {
    private long invoice_id;

    public long getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(long invoice_id) {
        this.invoice_id = invoice_id;
    }

    @Override
    public String toString() {
        return "SubmitOrderBean{" +
                "invoice_id=" + invoice_id +
                '}';
    }
}
