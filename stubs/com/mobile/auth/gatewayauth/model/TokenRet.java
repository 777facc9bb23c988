// Stand-in for Alibaba number auth's com.mobile.auth.gatewayauth.model.TokenRet (not served): the
// SDK's JSON answer ({"code", "msg", "token", ...}) read with Gson.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {

    private String code;
    private String msg;
    private String token;

    /** The answer in json; throws a JsonParseException for text that is not such an object. */
    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
