// Stand-in for the chat SDK's tracking repository (not served): a trigger of the visitor on the
// chat server starts a chat from the app's side.
package com.zoho.livechat.android.modules.uts.data.repository

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository
import com.zoho.livechat.android.modules.uts.data.remote.UTSRemoteDataSource
import com.zoho.livechat.android.modules.uts.ui.helpers.UtsHelper
import com.zoho.livechat.android.provider.MobilistenInitProvider

class UTSRepository private constructor() : BaseUTSRepository {
    private val remote = UTSRemoteDataSource()

    /**
     * The result is the triggered conversation's id (its acknowledgement key), or null when no
     * trigger waits. Unless peekTrigger, the chat is fetched and the chat screen is told
     * ("triggered_chat").
     */
    override suspend fun initiateTrigger(
        screen_name: String?,
        uvid: String?,
        peekTrigger: Boolean,
    ): SalesIQResult<String> {
        UtsHelper.isTriggerApiInProgress = true
        try {
            val response = remote.initiateTrigger(screen_name, uvid)
            if (response.error != null) return SalesIQResult.failure(response.error, response.code)
            val key = when (val data = response.data) {
                is Map<*, *> -> data["conversation_id"]?.toString()
                null -> null
                else -> data.toString()
            }
            if (key != null && !peekTrigger) {
                MessagesRepository.instance.syncConversations()
                MobilistenInitProvider.application()?.let {
                    LocalBroadcastManager.getInstance(it).sendBroadcast(
                        Intent("receivelivechat").putExtra("message", "triggered_chat").putExtra("acknowledgement_key", key)
                    )
                }
            }
            return SalesIQResult.success(key)
        } finally {
            UtsHelper.isTriggerApiInProgress = false
        }
    }

    companion object {
        @JvmStatic
        val instance: UTSRepository by lazy { UTSRepository() }
    }
}
