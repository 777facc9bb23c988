/*
 * Stores either a successful value or a SalesIQError in one untyped field and tells the two apart
 * only by whether that field is a SalesIQError. Instances come from the success and failure
 * factories. onSuccess and onFailure run their callback only in the matching case and return the
 * same instance, so calls chain. copy swaps the value type but passes a failure through unchanged.
 */
package com.zoho.livechat.android.modules.common.ui.result.entities

// _data holds either the successful value or a SalesIQError
class SalesIQResult<ResultType : Any> private constructor(private val _data: Any) {

    val data get() = if (_data is SalesIQError) null else _data as? ResultType
    val error get() = _data as? SalesIQError

    fun onSuccess(action: (ResultType?) -> Unit): SalesIQResult<ResultType> {
        if (isSuccess()) action.invoke(data)
        return this
    }

    fun onFailure(action: (SalesIQError?) -> Unit): SalesIQResult<ResultType> {
        if (isSuccess().not()) action.invoke(error)
        return this
    }

    fun isSuccess() = _data !is SalesIQError

    fun <NewResultType : Any> copy(newData: NewResultType = data as NewResultType): SalesIQResult<NewResultType> {
        return if (isSuccess()) {
            SalesIQResult(newData)
        } else {
            SalesIQResult(_data)
        }
    }

    companion object {
        @JvmStatic
        fun <ResultType : Any> success(data: ResultType = Unit as ResultType): SalesIQResult<ResultType> {
            return SalesIQResult(data)
        }

        @JvmStatic
        fun <ResultType : Any> failure(error: SalesIQError): SalesIQResult<ResultType> {
            return SalesIQResult(error)
        }
    }
}
