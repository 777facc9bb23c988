/*
 * Looks up the chat for the fragment's current chat id; the result may be null.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun loadChatForFragment(fragment: ChatFragment): SalesIQChat? {
    return LiveChatUtil.getChat(fragment.currentChatId)
}
