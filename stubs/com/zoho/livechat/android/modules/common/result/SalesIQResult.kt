// Stand-in for the chat SDK's internal result type (com.zoho.livechat.android.modules.common.result,
// not served): what repositories and use cases return, a value or an error.
package com.zoho.livechat.android.modules.common.result

sealed class SalesIQResult<out T> {

    data class Success<out T>(val data: T?, val code: Int? = null) : SalesIQResult<T>()

    data class Failure(val error: Throwable, val code: Int? = null) : SalesIQResult<Nothing>()

    val isSuccess: Boolean get() = this is Success

    /** The value, or null on failure. */
    fun getOrNull(): T? = (this as? Success)?.data

    fun errorOrNull(): Throwable? = (this as? Failure)?.error

    companion object {
        @JvmStatic
        fun <T> success(data: T?): SalesIQResult<T> = Success(data)

        @JvmStatic
        @JvmOverloads
        fun <T> failure(error: Throwable, code: Int? = null): SalesIQResult<T> = Failure(error, code)
    }
}
