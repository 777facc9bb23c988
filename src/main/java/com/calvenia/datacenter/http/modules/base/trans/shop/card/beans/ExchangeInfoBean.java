package com.calvenia.datacenter.http.modules.base.trans.shop.card.beans;

import androidx.annotation.Keep;

/**
 * Card-key exchange info for the drawer row: whether exchanging a card key is open (status) and
 * where card keys can be bought (buy_url, may be null).
 */
@Keep
public class ExchangeInfoBean {
    private boolean status;
    private String buy_url;

    public String getBuy_url() {
        return buy_url;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ExchangeInfoBean{" +
                "status=" + status +
                ", buy_url='" + buy_url + '\'' +
                '}';
    }
}
