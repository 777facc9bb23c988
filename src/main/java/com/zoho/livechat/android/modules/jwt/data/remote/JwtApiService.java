package com.zoho.livechat.android.modules.jwt.data.remote;

import A6.e_2;

import B7.a_2;
import B7.o;
import B7.p_2;
import B7.s_2;

import com.zoho.livechat.android.modules.common.data.remote.annotations.IgnoreAccessTokenRenewal;
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse;
import com.zoho.livechat.android.modules.jwt.data.local.entities.JWTResponse;

import okhttp3.RequestBody;

import x7.S_2;

/**
 * Both endpoints sit under the visitor's screen name. Logout only appends /logout to the
 * authentication path.
 */
public interface JwtApiService {
    /**
     * Both calls carry IgnoreAccessTokenRenewal. Keep it in step between the two if either
     * changes.
     */
    @o("/visitor/v2/{screen_name}/jwtauthentication")
    @IgnoreAccessTokenRenewal
    Object authenticate(@s_2("screen_name") String screenName, @a_2 RequestBody requestInfo, e_2<? super S_2<SalesIQRestResponse<JWTResponse>>> $completion);

    @p_2("/visitor/v2/{screen_name}/jwtauthentication/logout")
    @IgnoreAccessTokenRenewal
    Object logout(@s_2("screen_name") String screenName, @a_2 RequestBody requestInfo, e_2<? super S_2<SalesIQRestResponse<JWTResponse>>> $completion);
}
