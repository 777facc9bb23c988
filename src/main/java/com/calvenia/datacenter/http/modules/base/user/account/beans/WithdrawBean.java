package com.calvenia.datacenter.http.modules.base.user.account.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/account/withdraw {amount, account}: the withdraw order that was created
 * (it waits for review) and the balance left.
 */
@Keep
public class WithdrawBean {
    private long id;
    private double balance;

    public double getBalance() {
        return balance;
    }

    public long getId() {
        return id;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "WithdrawBean{" +
                "id=" + id +
                ", balance=" + balance +
                '}';
    }
}
