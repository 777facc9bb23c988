/*
 * Reports a failed chat reopen to the start-chat callback. The error code and message are wrapped
 * in a DynamicError failure result, keyed by the fragment chat's convID, which is null when the
 * fragment has no chat.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQError
import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import com.zoho.livechat.android.modules.conversations.ui.ConversationsHelper

internal suspend fun notifyReopenFailed(fragment: ChatFragment, errorCode: Int, errorMessage: String) {
    ConversationsHelper.invokeStartChatCallback(
        fragment.salesIQChat?.convID,
        SalesIQResult.failure(SalesIQError.DynamicError(errorCode, errorMessage))
    )
}
