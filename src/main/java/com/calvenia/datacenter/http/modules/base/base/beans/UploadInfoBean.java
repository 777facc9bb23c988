package com.calvenia.datacenter.http.modules.base.base.beans;

import androidx.annotation.Keep;

/**
 * Where and how to upload a file (/api/base/uploadInfo): an object-store form upload (POST to
 * host with key, policy, accessid, signature and callback as form fields, then the file). The
 * store answers with the callback's JSON, {"key": ...}.
 */
@Keep
public class UploadInfoBean {
    private String host;
    private String key;
    private String policy;
    private String accessid;
    private String signature;
    private String callback;

    public String getHost() {
        return host;
    }

    public String getKey() {
        return key;
    }

    public String getPolicy() {
        return policy;
    }

    public String getAccessid() {
        return accessid;
    }

    public String getSignature() {
        return signature;
    }

    public String getCallback() {
        return callback;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    @Override
    public String toString() {
        return "UploadInfoBean{" +
                "host='" + host + '\'' +
                ", key='" + key + '\'' +
                ", accessid='" + accessid + '\'' +
                '}';
    }
}
