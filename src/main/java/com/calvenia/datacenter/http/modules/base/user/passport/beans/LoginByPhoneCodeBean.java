/*
 * Carries the session token from phone-code sign-in as one string that stays null until set; @Keep
 * keeps the class from being removed or renamed by code shrinking.
 */
package com.calvenia.datacenter.http.modules.base.user.passport.beans;

import androidx.annotation.Keep;

/**
 * Answer of /api/user/passport/loginByPhoneCode: the session token of the signed-in user.
 */
@Keep
public class LoginByPhoneCodeBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "LoginByPhoneCodeBean{" +
                "token='" + token + '\'' +
                '}';
    }
}
