package com.calvenia.datacenter.http.modules.base.user.passport.beans;

import androidx.annotation.Keep;

/**
 * A web address that logs the current user in on the website. It is opened as given.
 */
@Keep
public class QuickLoginInfoBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "QuickLoginInfoBean{" +
                "url='" + url + '\'' +
                '}';
    }
}
