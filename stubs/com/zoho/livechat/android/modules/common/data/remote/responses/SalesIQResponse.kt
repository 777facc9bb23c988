// Stand-in for the chat SDK's remote call result (not served): the data of a call with its HTTP
// status, or the error.
package com.zoho.livechat.android.modules.common.data.remote.responses

import com.google.gson.Gson
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import retrofit2.Response

class SalesIQResponse<out T> private constructor(
    val data: T?,
    val code: Int?,
    val moreDataAvailable: Boolean?,
    val headers: Map<String, String>?,
    val error: Throwable?,
) {
    val isSuccess: Boolean get() = error == null

    /** As a repository result: the data, or the error with the HTTP status. */
    fun toResult(): SalesIQResult<T> =
        if (error == null) SalesIQResult.success(data) else SalesIQResult.failure(error, code)

    override fun toString(): String = "SalesIQResponse(code=$code, data=$data, error=$error)"

    companion object {
        fun <T> success(
            data: T?,
            code: Int? = null,
            moreDataAvailable: Boolean? = null,
            headers: Map<String, String>? = null,
        ): SalesIQResponse<T> = SalesIQResponse(data, code, moreDataAvailable, headers, null)

        fun <T> failure(error: Throwable, code: Int? = null): SalesIQResponse<T> =
            SalesIQResponse(null, code, null, null, error)
    }
}

/** An error the server reported. */
class SalesIQServerException(val code: Int?, message: String?) : Exception(message)

/** The error in a failed call's body ({"error": {"code", "message"}}), or null when there is none. */
fun Response<*>.toError(gson: Gson): SalesIQServerException? {
    val text = runCatching { errorBody()?.string() }.getOrNull()
    if (!text.isNullOrBlank()) {
        val parsed = runCatching { gson.fromJson(text, SalesIQRestResponse::class.java) }.getOrNull()
        parsed?.error?.let { return SalesIQServerException(it.code ?: code(), it.message) }
    }
    (body() as? SalesIQRestResponse<*>)?.error?.let { return SalesIQServerException(it.code ?: code(), it.message) }
    return if (!isSuccessful) SalesIQServerException(code(), text ?: message()) else null
}

/** The body's data as a result; a failed call or an error body gives a failure. */
fun <T> Response<SalesIQRestResponse<T>>.toSalesIQResult(gson: Gson): SalesIQResult<T> {
    val body = body()
    if (isSuccessful && body != null && body.error == null) return SalesIQResult.success(body.data)
    return SalesIQResult.failure(toError(gson) ?: SalesIQServerException(code(), message()), code())
}
