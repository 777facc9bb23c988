/*
 * Checks off the main thread whether the fragment's conversation still exists, and if not shows an
 * alert whose button or cancellation finishes the hosting activity. The chat counts as available
 * if either the conversation id lookup or the current chat id lookup finds it.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.DialogInterface
import com.zoho.livechat.android.R
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.isNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both dismissal handlers ignore their dialog arguments and only finish the activity, if there is
 * one.
 */
internal fun ChatFragment.finishActivityOnCancel(dialog: DialogInterface) {
    activity?.finish()
}

internal fun ChatFragment.finishActivityOnClick(dialog: DialogInterface, which: Int) {
    activity?.finish()
}

// Closes the chat screen when the current conversation can no longer be found
internal suspend fun ChatFragment.checkConversationAvailability() {
    val chat = withContext(Dispatchers.IO) {
        LiveChatUtil.getChatFromConvID(currentConversationId)
            ?: LiveChatUtil.getChat(currentChatId)
    }
    // The alert is shown only when neither lookup found a chat.
    if (chat.isNull()) {
        val message = getString(R.string.mobilisten_conversation_unavailable)
        val buttonText = getString(R.string.mobilisten_common_okay)
        if (view.isNotNull()) {
            LiveChatUtil.hideKeyboard(view)
        }
        showAlertDialog(
            message,
            buttonText,
            { dialog, which -> finishActivityOnClick(dialog, which) },
            { dialog -> finishActivityOnCancel(dialog) }
        )
    }
}
