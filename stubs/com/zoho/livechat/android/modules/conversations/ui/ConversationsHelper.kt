// Stand-in for the chat SDK's conversations helper (not served): the app's callbacks waiting for
// a chat to start.
package com.zoho.livechat.android.modules.conversations.ui

import com.zoho.livechat.android.modules.common.ui.result.entities.SalesIQResult
import java.util.concurrent.ConcurrentHashMap

object ConversationsHelper {
    private val startChatCallbacks = ConcurrentHashMap<String, (SalesIQResult<Any>) -> Unit>()

    /** The callback hears once how the start (or reopening) of the conversation ended. */
    @JvmStatic
    fun addStartChatCallback(conversationId: String, callback: (SalesIQResult<Any>) -> Unit) {
        startChatCallbacks[conversationId] = callback
    }

    @JvmStatic
    fun invokeStartChatCallback(conversationId: String?, result: SalesIQResult<Any>) {
        conversationId ?: return
        startChatCallbacks.remove(conversationId)?.invoke(result)
    }
}
