// Stand-in for the chat SDK's push notification content (not served).
package com.zoho.livechat.android.modules.notifications.sdk.entities

data class SalesIQNotificationPayload(
    val title: String?,
    val message: String?,
    val chatId: String?,
    val conversationId: String?,
    /** chat, end_chat, ... */
    val type: String?,
)
