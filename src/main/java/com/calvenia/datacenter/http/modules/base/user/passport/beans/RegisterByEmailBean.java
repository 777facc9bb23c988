package com.calvenia.datacenter.http.modules.base.user.passport.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/passport/registerByEmail: the session token of the account just registered with an email address and password.
 */
@Keep
public class RegisterByEmailBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "RegisterByEmailBean{" +
                "token='" + token + '\'' +
                '}';
    }
}
