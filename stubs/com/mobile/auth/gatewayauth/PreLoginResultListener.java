// Stand-in for Alibaba number auth's com.mobile.auth.gatewayauth.PreLoginResultListener (not
// served): the answer of a login-page preload for a carrier (vendor).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
