/*
 * Reopens the feedback dialog, preset to a message's existing rating, when its rating icon is
 * tapped.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.LiveChatUtil

internal suspend fun ChatFragment.onRatingIconClick(message: Message) {
    // Ignoring unrated messages keeps the later !! unwraps from throwing.
    if (message.attachment?.rating == null) {
        return
    }
    val isFeedbackExpired: Boolean = chatViewModel.isFeedbackExpired()

    if (!isFeedbackExpired) {
        LiveChatUtil.showFeedbackDialog(view?.context, salesIQChat, message.attachment!!.rating!!.toInt())
    }
}
