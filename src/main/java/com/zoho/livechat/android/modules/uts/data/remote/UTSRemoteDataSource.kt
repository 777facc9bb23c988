/*
 * Calls the tracking service's trigger endpoint and turns every outcome into a SalesIQResponse
 * instead of throwing. A successful body becomes a success carrying its data, status code,
 * moreDataAvailable flag and headers. HTTP errors and failed success handling become failures,
 * using an error parsed with DataModule's Gson when one is available. Any Throwable raised along
 * the way becomes a failure wrapping it.
 */
package com.zoho.livechat.android.modules.uts.data.remote

import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toError
import com.zoho.livechat.android.modules.uts.data.remote.services.TrackingApiService

internal class UTSRemoteDataSource {
    /**
     * Built from the shared Retrofit instance on first use, not when the data source is
     * constructed.
     */
    private val trackingApiService: TrackingApiService by lazy {
        DataModule.getRetrofitInstance().create(TrackingApiService::class.java)
    }

    suspend fun initiateTrigger(screenName: String?, uvid: String?): SalesIQResponse<Any> {
        return try {
            val response = trackingApiService.initiateTrigger(screenName, uvid)
            val rawResponse = response.raw()
            if (rawResponse.isSuccessful) {
                // The return inside let exits the function, so only a null body reaches the plain
                // success below.
                response.body()?.let { salesIQResponse ->
                    return runCatching {
                        // Null data still counts as success, but the result then carries no
                        // headers or moreDataAvailable flag.
                        salesIQResponse.data?.let { data ->
                            SalesIQResponse.success(
                                data,
                                rawResponse.code,
                                salesIQResponse.moreDataAvailable,
                                rawResponse.headers.toMap()
                            )
                        } ?: SalesIQResponse.success(null, rawResponse.code)
                    }.getOrElse {
                        // Reached only if building the success throws; with no parsable error, the
                        // body's toString becomes the exception message.
                        response.toError(DataModule.getGson())?.let { error ->
                            SalesIQResponse.failure(error, rawResponse.code)
                        } ?: SalesIQResponse.failure(Exception(salesIQResponse.toString()))
                    }
                }
                SalesIQResponse.success(null, rawResponse.code)
            } else {
                // A parsed error is preferred; otherwise the raw error body's toString is the
                // message, and with no error body a bare Exception is returned.
                response.errorBody()?.let {
                    val errorDetails = response.toError(DataModule.getGson())
                    return errorDetails?.let {
                        SalesIQResponse.failure(it, rawResponse.code)
                    } ?: SalesIQResponse.failure(Exception(it.toString()))
                }
                SalesIQResponse.failure(Exception())
            }
        } catch (e: Throwable) {
            SalesIQResponse.failure(e)
        }
    }
}
