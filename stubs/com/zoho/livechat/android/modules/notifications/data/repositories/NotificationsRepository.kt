// Stand-in for the chat SDK's notifications repository (not served): badge count and the content
// of a push message.
package com.zoho.livechat.android.modules.notifications.data.repositories

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository
import com.zoho.livechat.android.modules.notifications.domain.repositories.BaseNotificationsRepository
import com.zoho.livechat.android.modules.notifications.sdk.entities.SalesIQNotificationPayload
import com.zoho.livechat.android.provider.CursorUtility

class NotificationsRepository private constructor() : BaseNotificationsRepository {

    /**
     * The payload of the push data ("title", "message", "chid", "conversation_id", "type"); unless
     * checkLocally, the chat is fetched from the server first.
     */
    override suspend fun getNotificationPayload(
        data: Map<String, String>?,
        checkLocally: Boolean,
    ): SalesIQResult<SalesIQNotificationPayload> {
        if (data == null) return SalesIQResult.failure(IllegalArgumentException("no data"))
        val chatId = data["chid"]
        if (!checkLocally && chatId != null) MessagesRepository.instance.syncMessages(chatId)
        return SalesIQResult.success(SalesIQNotificationPayload(data["title"], data["message"], chatId, data["conversation_id"], data["type"]))
    }

    override fun getBadgeCount(): SalesIQResult<Int> = SalesIQResult.success(CursorUtility.getTotalUnreadCount())

    companion object {
        @JvmStatic
        val instance: NotificationsRepository by lazy { NotificationsRepository() }
    }
}
