/*
 * Copies the current notification badge count into the caller's reference. Unless chat GDPR
 * consent is required, it also resets this chat's unread count to zero.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlin.jvm.internal.Ref

internal suspend fun ChatFragment.clearBadgeAndUnreadCount(badgeCount: Ref.IntRef) {
    badgeCount.element = ZohoLiveChat.Notification.getBadgeCount()
    if (!LiveChatUtil.requireChatGDPRConsent()) {
        chatViewModel.updateUnreadCount(salesIQChat.chid, 0)
    }
}
