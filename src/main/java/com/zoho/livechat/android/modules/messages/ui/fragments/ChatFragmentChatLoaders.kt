/*
 * Thin lookups that fetch a chat through LiveChatUtil by conversation id, by a given chat id, or
 * by the fragment's current chat id.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal fun ChatFragment.loadChatFromConversationId(conversationId: String): SalesIQChat? {
    return LiveChatUtil.getChatFromConvID(conversationId)
}

internal fun ChatFragment.loadChatById(chatId: String): SalesIQChat? {
    return LiveChatUtil.getChat(chatId)
}

internal fun ChatFragment.loadChatForFragment(): SalesIQChat? {
    return LiveChatUtil.getChat(currentChatId)
}

/**
 * When the lookup by current chat id returns null, the chat the fragment already holds is returned
 * instead.
 */
internal fun ChatFragment.loadChatOrFragmentChat(): SalesIQChat? {
    return LiveChatUtil.getChat(currentChatId) ?: salesIQChat
}
