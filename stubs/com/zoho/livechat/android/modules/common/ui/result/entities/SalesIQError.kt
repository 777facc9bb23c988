// Stand-in for the chat SDK's public error type (not served): the error a SalesIQResult of the
// SDK's public API carries.
package com.zoho.livechat.android.modules.common.ui.result.entities

sealed class SalesIQError(open val code: Int, open val message: String) {

    /** An error with the code and message the server or the SDK gave. */
    class DynamicError(override val code: Int, override val message: String) : SalesIQError(code, message)

    override fun toString(): String = "SalesIQError($code, $message)"
}
