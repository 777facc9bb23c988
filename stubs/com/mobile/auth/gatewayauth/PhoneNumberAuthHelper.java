// Stand-in for Alibaba number auth's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (not
// served), a plain stand-in of a sign-in service: there is no carrier gateway here, so a preload
// always fails with the SDK's "no network / gateway" answer.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.google.gson.JsonObject;

public final class PhoneNumberAuthHelper {

    /** The SDK's code for a request that could not reach the carrier gateway. */
    public static final String CODE_GATEWAY_UNAVAILABLE = "600008";

    private static PhoneNumberAuthHelper instance;

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null || instance.listener != listener) {
            instance = new PhoneNumberAuthHelper(listener);
        }
        return instance;
    }

    /** Preloads the carrier's login page, valid for overdueTimeMills; the answer goes to listener. */
    public void accelerateLoginPage(int overdueTimeMills, PreLoginResultListener listener) {
        JsonObject ret = new JsonObject();
        ret.addProperty("code", CODE_GATEWAY_UNAVAILABLE);
        ret.addProperty("msg", "carrier gateway unavailable");
        if (listener != null) {
            listener.onTokenFailed("", ret.toString());
        }
    }
}
