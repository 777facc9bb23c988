package com.calvenia.datacenter.http.modules.base.user.passport.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/passport/registerByPhoneCode: the session token of the account just registered for a phone that signed in with an SMS code.
 */
@Keep
public class RegisterByPhoneCodeBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "RegisterByPhoneCodeBean{" +
                "token='" + token + '\'' +
                '}';
    }
}
