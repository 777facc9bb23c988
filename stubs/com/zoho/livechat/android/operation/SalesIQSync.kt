// Stand-in for the chat SDK's background sync (not served; the SDK has a live connection to its
// server instead): after init, the app's settings and the visitor's chats are fetched, and while
// any chat is open its new messages are fetched every few seconds, so that unread counts follow.
package com.zoho.livechat.android.operation

import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository
import com.zoho.livechat.android.modules.messages.ui.ChatViewModel
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.DepartmentsUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.SalesIQCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object SalesIQSync {
    const val BACKGROUND_INTERVAL_MILLIS = 5000L

    private var job: Job? = null

    @JvmStatic
    fun onInit() {
        MobilistenCoroutine.applicationScope.launch {
            val repository = MessagesRepository.instance
            repository.loadSettings()
            repository.syncConversations()
            startBackgroundSync()
        }
    }

    /** Forgets the chats, departments and the running fetch of an earlier application. */
    @JvmStatic
    @Synchronized
    fun reset() {
        job?.cancel()
        job = null
        CursorUtility.clear()
        DepartmentsUtil.setDepartments(emptyList())
        LiveChatUtil.setCurrentChatID(null)
        SalesIQCache.cameraimageuri = null
        SalesIQCache.setCurrentSalesIQFormMessage(null)
    }

    /** Starts the periodic fetch while the visitor has an open chat (again after it stopped). */
    @JvmStatic
    @Synchronized
    fun startBackgroundSync() {
        if (job?.isActive == true) return
        job = MobilistenCoroutine.applicationScope.launch {
            while (isActive) {
                // The open chats are looked up after the wait: a fetch started just before a chat
                // opened (which then found this one still active) keeps running for it.
                delay(BACKGROUND_INTERVAL_MILLIS)
                val open = CursorUtility.getChats().filter { it.isActive && it.convID != null }
                if (open.isEmpty()) break
                for (chat in open) {
                    // The chat on screen is fetched by its screen.
                    if (chat.chid == LiveChatUtil.getCurrentChatID()) continue
                    val before = chat.status
                    val r = MessagesRepository.instance.syncMessages(chat.chid)
                    val added = r.getOrNull() ?: 0
                    if (added > 0 || before != chat.status) ChatViewModel.broadcastRefresh(chat.chid, false)
                }
            }
        }
    }
}
