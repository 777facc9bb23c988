// Stand-in for Firebase Auth (not served here), a plain stand-in of a sign-in service: only the members the app's code calls, under their real names; a Google credential signs in a user whose ID token is the Google ID token.
package com.google.firebase.auth;

/** How an e-mail action link (sign-in, verification, reset) opens; the fields in their parcel order. */
public final class ActionCodeSettings {
    public final String url;
    public final String iOSBundle;
    public final String iOSAppStoreId;
    public final String androidPackageName;
    public final boolean androidInstallApp;
    public final String androidMinimumVersion;
    public final boolean handleCodeInApp;
    public final String locale;
    public final int requestType;
    public final String dynamicLinkDomain;
    public final String linkDomain;

    public ActionCodeSettings(String url, String iOSBundle, String iOSAppStoreId, String androidPackageName,
            boolean androidInstallApp, String androidMinimumVersion, boolean handleCodeInApp, String locale,
            int requestType, String dynamicLinkDomain, String linkDomain) {
        this.url = url;
        this.iOSBundle = iOSBundle;
        this.iOSAppStoreId = iOSAppStoreId;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.handleCodeInApp = handleCodeInApp;
        this.locale = locale;
        this.requestType = requestType;
        this.dynamicLinkDomain = dynamicLinkDomain;
        this.linkDomain = linkDomain;
    }
}
