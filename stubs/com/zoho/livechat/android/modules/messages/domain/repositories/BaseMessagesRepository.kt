// Stand-in for the chat SDK's messages repository interface (not served): the members the SDK's
// use cases call. Java callers see the suspend functions as methods taking a Continuation.
package com.zoho.livechat.android.modules.messages.domain.repositories

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction
import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData

interface BaseMessagesRepository {

    /** Stops sending the message's file; the message stays as failed. */
    suspend fun cancelMessagesTransfer(chatId: String?, messageId: String?): SalesIQResult<Unit>

    suspend fun getTopAndBottomSyncCompletionData(chatId: String?): SalesIQResult<MessageSyncData>

    fun isActionEnabled(messageAction: MessageAction): SalesIQResult<Boolean>

    /** Fetches the chat's messages newer than the ones held. chatDate is unused by this server. */
    suspend fun refreshDateDifferenceContents(chatId: String?, chatDate: String?): SalesIQResult<Unit>

    /**
     * Sends [messageList] (the visitor's messages not yet sent) and [message] joined by
     * [separator] as one message of the chat; the separate ones are removed.
     */
    suspend fun sendAllMessagesAsSingleMessage(
        message: String?,
        chatId: String?,
        chatToken: String?,
        messageList: List<Message>?,
        separator: String?,
    ): SalesIQResult<Unit>
}
