/*
 * Holds one invoice's id and a status code that callers compare with the three constants below;
 * @Keep keeps the class from being removed or renamed by code shrinking.
 */
package com.calvenia.datacenter.http.modules.base.trans.shop.beans;

import androidx.annotation.Keep;

/**
 * The payment state of an invoice (/api/trans/shop/orderStatus {invoice_id}). status: 0 unpaid,
 * 1 paid, 2 closed.
 */
@Keep
public class OrderStatusBean {
    public static final int STATUS_UNPAID = 0;
    public static final int STATUS_PAID = 1;
    public static final int STATUS_CLOSED = 2;

    private long invoice_id;
    /**
     * An int left unset stays 0, which equals STATUS_UNPAID, so a missing status reads as unpaid.
     */
    private int status;

    public long getInvoice_id() {
        return invoice_id;
    }

    public int getStatus() {
        return status;
    }

    public void setInvoice_id(long invoice_id) {
        this.invoice_id = invoice_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "OrderStatusBean{" +
                "invoice_id=" + invoice_id +
                ", status=" + status +
                '}';
    }
}
