/*
 * Declares the two Retrofit endpoints for JWT visitor authentication, login and logout. Both are
 * keyed by the screen name path segment and both carry a request body built by the caller.
 */
package com.zoho.livechat.android.modules.jwt.data.remote;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import com.zoho.livechat.android.modules.common.data.remote.annotations.IgnoreAccessTokenRenewal;
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse;
import com.zoho.livechat.android.modules.jwt.data.local.entities.JWTResponse;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface JwtApiService {
    /**
     * Carries the IgnoreAccessTokenRenewal marker, as logout does. The response wraps a
     * JWTResponse in the common SalesIQ envelope.
     */
    @POST("/visitor/v2/{screen_name}/jwtauthentication")
    @IgnoreAccessTokenRenewal
    Object authenticate(@Path("screen_name") String screenName, @Body RequestBody requestInfo, Continuation<? super Response<SalesIQRestResponse<JWTResponse>>> continuation);

    /**
     * Uses PUT rather than POST on the logout sub-path, with the same response shape as
     * authenticate.
     */
    @PUT("/visitor/v2/{screen_name}/jwtauthentication/logout")
    @IgnoreAccessTokenRenewal
    Object logout(@Path("screen_name") String screenName, @Body RequestBody requestInfo, Continuation<? super Response<SalesIQRestResponse<JWTResponse>>> continuation);
}
