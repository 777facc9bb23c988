package com.calvenia.datacenter.http.modules.base.beans;

import androidx.annotation.Keep;

/**
 * Answer of the object store after a file upload (no API envelope): the stored object's key.
 */
@Keep
public class UploadOSSBean {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "UploadOSSBean{" +
                "key='" + key + '\'' +
                '}';
    }
}
