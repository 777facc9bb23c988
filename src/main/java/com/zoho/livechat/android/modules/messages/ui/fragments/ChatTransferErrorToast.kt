/*
 * Turns a chat transfer error code into a localized message from the fragment's resources and
 * shows it as a short toast, with two known codes getting their own texts.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.widget.Toast
import com.zoho.livechat.android.R
import com.zoho.livechat.android.constants.SalesIQConstants
import com.zoho.livechat.android.utils.MobilistenUtil

internal suspend fun showChatTransferErrorToast(errorCode: Int, fragment: ChatFragment) {
    // Any code other than the no-online-user or already-in-progress codes falls through to the
    // general failure string.
    val messageToShow = when {
        errorCode == SalesIQConstants.Error.Codes.NO_ONLINE_USER_IN_DEPARTMENT.code -> {
            fragment.getString(R.string.mobilisten_error_chat_transfer_no_online_user_failure)
        }

        errorCode == SalesIQConstants.Error.Codes.CHAT_TRANSFER_ALREADY_IN_PROGRESS.code -> {
            fragment.getString(R.string.mobilisten_error_chat_transfer_already_in_progress_failure)
        }

        else -> fragment.getString(R.string.mobilisten_general_failure_error)
    }

    MobilistenUtil.showToast(messageToShow, Toast.LENGTH_SHORT)
}
