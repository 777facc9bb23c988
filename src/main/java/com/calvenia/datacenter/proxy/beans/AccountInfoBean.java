package com.calvenia.datacenter.proxy.beans;

import androidx.annotation.Keep;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;

import app.auth.AppFacade;

/**
 * The VIP state of the account, built from the user info by fromInfo: billing type, expiry,
 * lifelong flag, traffic allowance (transfer_enable) and used traffic (totalTraffic), both in
 * bytes and expiry in milliseconds.
 */
@Keep
public class AccountInfoBean {
    /**
     * 0 time, 1 traffic, 2 both (ConfigBean.BILLING_TYPE_*).
     */
    private int billing_type;
    private long expire_time_v2;
    private boolean lifelongVip;
    private long transfer_enable;
    /**
     * Traffic used so far: uploaded plus downloaded bytes.
     */
    private long totalTraffic;

    /**
     * Copies the VIP fields of the user info. Used traffic is u + d. A null info gives null.
     */
    public static AccountInfoBean fromInfo(InfoBean info) {
        if (info == null) {
            return null;
        }
        AccountInfoBean bean = new AccountInfoBean();
        bean.billing_type = info.getBilling_type();
        bean.expire_time_v2 = info.getExpire_time_v2();
        bean.lifelongVip = info.isIs_lifelong();
        bean.transfer_enable = info.getTransfer_enable();
        bean.totalTraffic = info.getU() + info.getD();
        return bean;
    }

    public int getBilling_type() {
        return billing_type;
    }

    public long getExpire_time_v2() {
        return expire_time_v2;
    }

    public long getTotalTraffic() {
        return totalTraffic;
    }

    public long getTransfer_enable() {
        return transfer_enable;
    }

    public boolean isLifelongVip() {
        return lifelongVip;
    }

    /**
     * True for a lifelong VIP, otherwise while the expiry lies in the future by the server's clock.
     * An expiry equal to the current time counts as expired, as in the screens that show it.
     */
    public boolean isExpireTimeValid() {
        return lifelongVip || expire_time_v2 > AppFacade.serverTime();
    }

    /**
     * True while the used traffic is below the allowance; an allowance of 0 is never valid.
     */
    public boolean isTrafficValid() {
        return totalTraffic < transfer_enable;
    }
}
