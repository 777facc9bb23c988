package com.calvenia.datacenter.http.modules.base.user.passport.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/passport/registerByGoogle: the session token of the account just registered for a Google sign-in.
 */
@Keep
public class RegisterByGoogleBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "RegisterByGoogleBean{" +
                "token='" + token + '\'' +
                '}';
    }
}
