/*
 * Gathers locally held settings into one mutable holder: a channel code, a platform string, three
 * boolean switches, several small nested holders of keys and IDs, two rule sets of one shared
 * type, and an embedded ServerConfigBean. Unlike the other config beans, it does not implement
 * GsonValidatable and has no validity check of its own. Any field may therefore be null after the
 * holder is filled, and callers must check before use. The nested classes are static, so each can
 * be built with its implicit no-argument constructor without an outer instance.
 */
package com.calvenia.centralhub.services.config.beans;

import androidx.annotation.Keep;

@Keep
public class LocalConfigBean {
    private String channelCode;
    private String platform;
    /**
     * Boolean switches that are never set stay false, the Java default, because nothing here gives
     * them another value.
     */
    private boolean needCheckPrivacy;
    private boolean showStatementBeforePay;
    private boolean showRechargeAgreement;
    private LocalBuglyConfig bugly;
    private LocalSalesiqConfig salesiq;
    private LocalGoogleConfig google;
    private LocalPhoneAuthConfig phoneAuth;
    private LocalRuleConfig rule;
    /**
     * This field has the same shape as rule, with in, out and global strings. The underscore name
     * is kept as is in the field, the getter and the setter.
     */
    private LocalRuleConfig black_rule;
    /**
     * Nothing here calls isValidFromGson on this embedded config, so holding it does not mean it
     * passed that check.
     */
    private ServerConfigBean serverConfig;

    public LocalConfigBean() {
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean isNeedCheckPrivacy() {
        return needCheckPrivacy;
    }

    public void setNeedCheckPrivacy(boolean needCheckPrivacy) {
        this.needCheckPrivacy = needCheckPrivacy;
    }

    public boolean isShowStatementBeforePay() {
        return showStatementBeforePay;
    }

    public void setShowStatementBeforePay(boolean showStatementBeforePay) {
        this.showStatementBeforePay = showStatementBeforePay;
    }

    public boolean isShowRechargeAgreement() {
        return showRechargeAgreement;
    }

    public void setShowRechargeAgreement(boolean showRechargeAgreement) {
        this.showRechargeAgreement = showRechargeAgreement;
    }

    public LocalBuglyConfig getBugly() {
        return bugly;
    }

    public void setBugly(LocalBuglyConfig bugly) {
        this.bugly = bugly;
    }

    public LocalSalesiqConfig getSalesiq() {
        return salesiq;
    }

    public void setSalesiq(LocalSalesiqConfig salesiq) {
        this.salesiq = salesiq;
    }

    public LocalGoogleConfig getGoogle() {
        return google;
    }

    public void setGoogle(LocalGoogleConfig google) {
        this.google = google;
    }

    public LocalPhoneAuthConfig getPhoneAuth() {
        return phoneAuth;
    }

    public void setPhoneAuth(LocalPhoneAuthConfig phoneAuth) {
        this.phoneAuth = phoneAuth;
    }

    public LocalRuleConfig getRule() {
        return rule;
    }

    public void setRule(LocalRuleConfig rule) {
        this.rule = rule;
    }

    public LocalRuleConfig getBlack_rule() {
        return black_rule;
    }

    public void setBlack_rule(LocalRuleConfig black_rule) {
        this.black_rule = black_rule;
    }

    public ServerConfigBean getServerConfig() {
        return serverConfig;
    }

    public void setServerConfig(ServerConfigBean serverConfig) {
        this.serverConfig = serverConfig;
    }

    @Keep
    public static class LocalBuglyConfig {
        private String appId;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

    }

    @Keep
    public static class LocalSalesiqConfig {
        private String accessKey;
        private String appKey;

        public String getAccessKey() {
            return accessKey;
        }

        public void setAccessKey(String accessKey) {
            this.accessKey = accessKey;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

    }

    @Keep
    public static class LocalGoogleConfig {
        private String serverClientId;

        public String getServerClientId() {
            return serverClientId;
        }

        public void setServerClientId(String serverClientId) {
            this.serverClientId = serverClientId;
        }
    }

    /**
     * Holds one secret string as a plain field. No toString is defined here, so printing the
     * object shows only the default class-name-and-hash form.
     */
    @Keep
    public static class LocalPhoneAuthConfig {
        private String appSecret;

        public String getAppSecret() {
            return appSecret;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }
    }

    /**
     * The three strings are stored exactly as given, and no parsing or checking of them happens
     * here.
     */
    @Keep
    public static class LocalRuleConfig {
        private String in;
        private String out;
        private String global;

        public String getIn() {
            return in;
        }

        public void setIn(String in) {
            this.in = in;
        }

        public String getOut() {
            return out;
        }

        public void setOut(String out) {
            this.out = out;
        }

        public String getGlobal() {
            return global;
        }

        public void setGlobal(String global) {
            this.global = global;
        }

    }
}
