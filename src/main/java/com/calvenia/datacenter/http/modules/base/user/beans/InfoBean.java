package com.calvenia.datacenter.http.modules.base.user.beans;

import androidx.annotation.Keep;

/**
 * The logged-in user: identity (user_id, account, email, phone, is_guest, set_password) and the
 * VIP state the account card is built from (billing_type, expire_time_v2, is_lifelong,
 * transfer_enable and the used traffic u + d). See AccountInfoBean.fromInfo.
 */
@Keep
public class InfoBean {
    private long user_id;
    private String account;
    /**
     * Empty or null when no email is bound.
     */
    private String email;
    /**
     * Empty or null when no phone is bound.
     */
    private String phone;
    private boolean is_guest;
    /**
     * True when the user has a password, so the account screen offers "change" rather than "set".
     */
    private boolean set_password;
    /**
     * 0 time, 1 traffic, 2 both (ConfigBean.BILLING_TYPE_*).
     */
    private int billing_type;
    /**
     * VIP expiry in milliseconds.
     */
    private long expire_time_v2;
    /**
     * A lifelong VIP never expires; expire_time_v2 is then not used.
     */
    private boolean is_lifelong;
    /**
     * Traffic allowance in bytes.
     */
    private long transfer_enable;
    /**
     * Uploaded bytes.
     */
    private long u;
    /**
     * Downloaded bytes.
     */
    private long d;

    public String getAccount() {
        return account;
    }

    public int getBilling_type() {
        return billing_type;
    }

    public long getD() {
        return d;
    }

    public String getEmail() {
        return email;
    }

    public long getExpire_time_v2() {
        return expire_time_v2;
    }

    public String getPhone() {
        return phone;
    }

    public long getTransfer_enable() {
        return transfer_enable;
    }

    public long getU() {
        return u;
    }

    public long getUser_id() {
        return user_id;
    }

    public boolean isIs_guest() {
        return is_guest;
    }

    public boolean isIs_lifelong() {
        return is_lifelong;
    }

    public boolean isSet_password() {
        return set_password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBilling_type(int billing_type) {
        this.billing_type = billing_type;
    }

    public void setD(long d) {
        this.d = d;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpire_time_v2(long expire_time_v2) {
        this.expire_time_v2 = expire_time_v2;
    }

    public void setIs_guest(boolean is_guest) {
        this.is_guest = is_guest;
    }

    public void setIs_lifelong(boolean is_lifelong) {
        this.is_lifelong = is_lifelong;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSet_password(boolean set_password) {
        this.set_password = set_password;
    }

    public void setTransfer_enable(long transfer_enable) {
        this.transfer_enable = transfer_enable;
    }

    public void setU(long u) {
        this.u = u;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "InfoBean{" +
                "user_id=" + user_id +
                ", account='" + account + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", is_guest=" + is_guest +
                ", set_password=" + set_password +
                ", billing_type=" + billing_type +
                ", expire_time_v2=" + expire_time_v2 +
                ", is_lifelong=" + is_lifelong +
                ", transfer_enable=" + transfer_enable +
                ", u=" + u +
                ", d=" + d +
                '}';
    }
}
