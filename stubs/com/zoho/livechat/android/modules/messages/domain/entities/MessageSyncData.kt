// Stand-in for the chat SDK's sync state of a chat's message list (not served).
package com.zoho.livechat.android.modules.messages.domain.entities

/** Whether the oldest and the newest messages of a chat have been fetched from the server. */
data class MessageSyncData(
    val isTopSyncCompleted: Boolean,
    val isBottomSyncCompleted: Boolean,
    val lastSyncedServerTime: Long?,
)
