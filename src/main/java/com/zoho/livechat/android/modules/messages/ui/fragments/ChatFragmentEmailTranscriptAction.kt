package com.zoho.livechat.android.modules.messages.ui.fragments

import android.widget.EditText
import com.zoho.livechat.android.utils.LiveChatUtil
import f.h_2

internal class ChatFragmentEmailTranscriptAction(
    private val input: EditText,
    private val emailInputAlertDialog: h_2
) : () -> Unit {
    /**
     * Keyboard is hidden first, while input still belongs to a showing dialog.
     */
    override fun invoke() {
        LiveChatUtil.hideKeyboard(input)
        emailInputAlertDialog.dismiss()
    }
}
