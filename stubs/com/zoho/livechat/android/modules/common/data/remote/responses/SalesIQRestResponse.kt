// Stand-in for the chat SDK's REST envelope (not served): the chat server answers
// {"data": ..., "more_data_available": bool} or, on failure, {"error": {"code", "message"}}.
package com.zoho.livechat.android.modules.common.data.remote.responses

import com.google.gson.annotations.SerializedName

data class SalesIQRestResponse<T>(
    @SerializedName("data") val data: T? = null,
    @SerializedName("more_data_available") val moreDataAvailable: Boolean? = null,
    @SerializedName("error") val error: ErrorBody? = null,
) {
    data class ErrorBody(
        @SerializedName("code") val code: Int? = null,
        @SerializedName("message") val message: String? = null,
    )
}
