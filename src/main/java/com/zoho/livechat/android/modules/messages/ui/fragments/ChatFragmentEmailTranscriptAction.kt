/*
 * Callable that hides the soft keyboard for the email input and then dismisses the email input
 * dialog.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zoho.livechat.android.utils.LiveChatUtil

internal class ChatFragmentEmailTranscriptAction(
    private val input: EditText,
    private val emailInputAlertDialog: AlertDialog
) : () -> Unit {
    override fun invoke() {
        LiveChatUtil.hideKeyboard(input)
        emailInputAlertDialog.dismiss()
    }
}
