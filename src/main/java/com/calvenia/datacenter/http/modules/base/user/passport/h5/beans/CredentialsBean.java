package com.calvenia.datacenter.http.modules.base.user.passport.h5.beans;

import androidx.annotation.Keep;

/**
 * A short-lived token for a web page, appended to the page URL as the "token" query parameter.
 */
@Keep
public class CredentialsBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // The token is a credential, so only whether it is present is printed.
        return "CredentialsBean{" +
                "token=" + (token == null ? "null" : "***") +
                '}';
    }
}
