/*
 * Sends a reopen request for a chat when invoked, using the reopen question message and the
 * fragment's current chat. A failure notifies the start-chat callback when a conversation id
 * exists, and it always shows an error dialog.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.zoho.livechat.android.api.ReOpen
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import kotlinx.coroutines.launch

internal class ReopenRequestAction(
    private val reopenQuestion: Message,
    private val fragment: ChatFragment
) : () -> Unit {

    override fun invoke() {
        sendReopenRequest()
    }

    private fun sendReopenRequest() {
        // Sends the question's content and id with the chat's visitor id and chid; the lambda
        // routes any failure to onReopenFailed.
        ReOpen(reopenQuestion.content, fragment.salesIQChat?.visitorid, reopenQuestion.id, fragment.salesIQChat?.chid, { dialogMessage, errorCode, errorMessage ->
            onReopenFailed(fragment, dialogMessage, errorCode, errorMessage)
        }).request()
    }

    companion object {
        fun onReopenFailed(fragment: ChatFragment, dialogMessage: String, errorCode: Int, errorMessage: String) {
            // The callback notification is suspending, so it runs in the fragment's lifecycle
            // scope, while the dialog below is shown without waiting for it.
            if (fragment.salesIQChat?.convID != null) {
                fragment.lifecycleScope.launch {
                    notifyReopenFailed(fragment, errorCode, errorMessage)
                }
            }
            fragment.showErrorDialog(dialogMessage, errorCode)
        }
    }
}
