/*
 * Starts a reply to a swiped message. A null message is ignored; otherwise the message's uniqueID
 * is stored as the reply target in the view model and the reply layout is shown.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageActionsBottomSheet

internal class ReplyOnSwipeHandler(
    private val fragment: ChatFragment
) : (Message?) -> Unit {
    override fun invoke(message: Message?) {
        message?.let { message ->
            fragment.chatViewModel.replyMessageUId.value = message.uniqueID
            // The shared reply operation template is copied with this message rather than changed
            // in place.
            fragment.showEditReplyLayout(
                MessageActionsBottomSheet.MessageOperationData.reply.copy(
                    message = message
                )
            )
        }
    }
}
