package com.calvenia.datacenter.http.modules.base.user.passport.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/passport/registerByDypns: the session token of the account just registered for a one-tap number sign-in.
 */
@Keep
public class RegisterByDypnsBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "RegisterByDypnsBean{" +
                "token='" + token + '\'' +
                '}';
    }
}
