package com.calvenia.datacenter.http.modules.base.user.account.beans;

import androidx.annotation.Keep;

/**
 * The wallet balance of the signed-in user (/api/user/account/balance), in yuan.
 */
@Keep
public class BalanceBean {
    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    @Override
    public String toString() {
        return "BalanceBean{" +
                "balance=" + balance +
                '}';
    }
}
