package com.calvenia.datacenter.http.modules.base.user.passport.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/passport/registerByPhone: the session token of the account just registered with a phone number and password.
 */
@Keep
public class RegisterByPhoneBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "RegisterByPhoneBean{" +
                "token='" + token + '\'' +
                '}';
    }
}
