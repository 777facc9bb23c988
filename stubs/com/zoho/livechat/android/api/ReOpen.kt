// Stand-in for the chat SDK's reopen request (not served): an ended chat is opened again with a
// question of the visitor.
package com.zoho.livechat.android.api

import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQServerException
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository
import com.zoho.livechat.android.modules.messages.ui.ChatViewModel
import com.zoho.livechat.android.provider.CursorUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReOpen(
    private val question: String?,
    private val visitorId: String?,
    private val messageId: String?,
    private val chatId: String?,
    private val callback: ApiResponseCallback?,
) {
    /** On success the chat screen is told to refresh; a failure goes to the callback (main thread). */
    fun request() {
        MobilistenCoroutine.applicationScope.launch {
            val chat = CursorUtility.getCurrentChatByChatId(chatId)
            val r = if (chat == null) SalesIQResult.failure(IllegalArgumentException("no such chat"))
            else MessagesRepository.instance.reopen(chat, question, messageId)
            when (r) {
                is SalesIQResult.Success -> ChatViewModel.broadcastRefresh(chatId, false)
                is SalesIQResult.Failure -> withContext(Dispatchers.Main) {
                    val code = (r.error as? SalesIQServerException)?.code ?: r.code ?: 0
                    callback?.onError("The chat could not be reopened", code, r.error.message ?: r.error.toString())
                }
            }
        }
    }
}
