// Stand-in for Alibaba number auth's com.mobile.auth.gatewayauth.TokenResultListener (not served):
// the answer of a one-click login token request, as the SDK's JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
