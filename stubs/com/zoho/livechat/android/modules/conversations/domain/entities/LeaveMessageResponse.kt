// Stand-in for the chat SDK's answer to a message left while no operator is online (not served).
package com.zoho.livechat.android.modules.conversations.domain.entities

data class LeaveMessageResponse(
    val conversationId: String?,
    val chatId: String?,
)
