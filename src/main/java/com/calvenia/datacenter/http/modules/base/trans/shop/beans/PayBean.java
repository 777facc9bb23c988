package com.calvenia.datacenter.http.modules.base.trans.shop.beans;

import androidx.annotation.Keep;

/**
 * How to pay an invoice with the chosen pay method (/api/trans/shop/pay {invoice_id,
 * pay_method_id}). pay_mode "qrcode": content is the text of the QR code to scan with the pay app
 * of pay_type (alipay, wechat, qq, union_pay, usdt, ...); "url": content is a pay page to open.
 */
@Keep
public class PayBean {
    public static final String PAY_MODE_QRCODE = "qrcode";
    public static final String PAY_MODE_URL = "url";

    private long invoice_id;
    private String pay_type;
    private String pay_mode;
    private String content;

    public long getInvoice_id() {
        return invoice_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public String getContent() {
        return content;
    }

    public void setInvoice_id(long invoice_id) {
        this.invoice_id = invoice_id;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "PayBean{" +
                "invoice_id=" + invoice_id +
                ", pay_type='" + pay_type + '\'' +
                ", pay_mode='" + pay_mode + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
