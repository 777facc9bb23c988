package com.zoho.livechat.android.modules.uts.data.remote

import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.toError
import com.zoho.livechat.android.modules.uts.data.remote.services.TrackingApiService

import x6.y_2

internal class UTSRemoteDataSource {
    /**
     * Built on first use, not when the data source is created.
     */
    private val trackingApiService: TrackingApiService by lazy {
        DataModule.getRetrofitInstance().b(TrackingApiService::class.java)
    }

    /**
     * Never throws: any Throwable from the call or from building the result is returned as a
     * failure.
     */
    suspend fun initiateTrigger(requestId: String?, triggerName: String?): SalesIQResponse<Any> {
        return try {
            val response = trackingApiService.initiateTrigger(requestId, triggerName)
            val rawResponse = response.a
            if (rawResponse.o()) {
                // Returns from the function when a body is present; only an absent body falls
                // through to the bare success below.
                response.b?.let { salesIQResponse ->
                    return runCatching {
                        salesIQResponse.data?.let { data ->
                            SalesIQResponse.success(
                                data,
                                rawResponse.d,
                                salesIQResponse.moreDataAvailable,
                                y_2.X(rawResponse.f)
                            )
                        } ?: SalesIQResponse.success(null, rawResponse.d)
                    }.getOrElse {
                        response.toError(DataModule.getGson())?.let { error ->
                            SalesIQResponse.failure(error, rawResponse.d)
                        } ?: SalesIQResponse.failure(Exception(salesIQResponse.toString()))
                    }
                }
                SalesIQResponse.success(null, rawResponse.d)
            } else {
                // With no error body, the result is a failure holding an empty Exception and no
                // status.
                response.c?.let {
                    val dceErrorDetails = response.toError(DataModule.getGson())
                    return dceErrorDetails?.let {
                        SalesIQResponse.failure(it, rawResponse.d)
                    } ?: SalesIQResponse.failure(Exception(it.toString()))
                }
                SalesIQResponse.failure(Exception())
            }
        } catch (e: Throwable) {
            SalesIQResponse.failure(e)
        }
    }
}
