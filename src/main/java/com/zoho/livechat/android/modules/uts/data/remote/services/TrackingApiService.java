/*
 * Retrofit declaration of one suspending POST. It fills screen_name and uvid into the trigger
 * path, sends no request body, and yields the raw HTTP Response wrapping the typed rest response.
 */
package com.zoho.livechat.android.modules.uts.data.remote.services;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;
import retrofit2.http.Path;

import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse;

import retrofit2.Response;

public interface TrackingApiService {

    @POST("/visitor/v2/{screen_name}/visitors/{uvid}/trigger")
    Object initiateTrigger(@Path("screen_name") String screenName, @Path("uvid") String uvid, Continuation<? super Response<SalesIQRestResponse<Object>>> continuation);
}
