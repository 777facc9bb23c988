/*
 * Holds the data block of a server configuration: the API server address, an optional VersionBean
 * and several plain string entries. ServerConfigBean wraps it and defers to isValidFromGson here.
 * That check defers in turn to VersionBean and from there to AndroidBean, so one call checks the
 * whole chain.
 */
package com.calvenia.centralhub.services.config.beans;

import validation.GsonValidatable;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class DataBean implements GsonValidatable {
    private String apiServer;
    private VersionBean version;
    private String userAgreement;
    private String privacyPolicy;
    private String officialWebsite;
    private String cert;
    private String endpoints;

    public DataBean() {
    }

    public String getApiServer() {
        return apiServer;
    }

    public void setApiServer(String apiServer) {
        this.apiServer = apiServer;
    }

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getOfficialWebsite() {
        return officialWebsite;
    }

    public void setOfficialWebsite(String officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(String endpoints) {
        this.endpoints = endpoints;
    }

    @Override
    public boolean isValidFromGson() {
        // Only apiServer is required here. userAgreement, privacyPolicy, officialWebsite, cert and
        // endpoints are never checked and may be null. An empty string fails just as null does,
        // because TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(apiServer)) return false;
        // The version block is optional, but must be valid when present
        return version == null || version.isValidFromGson();
    }

    @Override
    public String toString() {
        // Every field, cert and endpoints included, is written out in full, so anything that
        // prints this string prints their values too.
        return "DataBean{" +
                "apiServer='" + apiServer + '\'' +
                ", version=" + version +
                ", userAgreement='" + userAgreement + '\'' +
                ", privacyPolicy='" + privacyPolicy + '\'' +
                ", officialWebsite='" + officialWebsite + '\'' +
                ", cert='" + cert + '\'' +
                ", endpoints='" + endpoints + '\'' +
                '}';
    }
}
