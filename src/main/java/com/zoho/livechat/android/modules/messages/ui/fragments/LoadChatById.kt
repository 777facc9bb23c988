/*
 * Looks up a chat by its id through LiveChatUtil; the result is nullable.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun loadChatById(chatId: String): SalesIQChat? {
    return LiveChatUtil.getChat(chatId)
}
