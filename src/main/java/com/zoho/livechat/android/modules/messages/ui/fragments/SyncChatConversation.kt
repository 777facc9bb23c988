/*
 * Syncs the stored conversation for this fragment's current chat.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.provider.CursorUtility

internal suspend fun ChatFragment.syncChatConversation() {
    CursorUtility.syncConversation(salesIQChat)
}
