/*
 * Shows a dialog listing request logs; its positive button sends those logs through the view model
 * and then dismisses, while the negative button only dismisses.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.DialogInterface
import com.zoho.livechat.android.ui.RequestLogDialog
import com.zoho.salesiqembed.ktx.isNotNull

internal fun ChatFragment.showLogDialog(logs: ArrayList<String>) {
    val logDialog = RequestLogDialog(activity, DialogInterface.OnClickListener { dialog, which -> onLogDialogClick(logs, dialog, which) })
    logDialog.init(logs)
    logDialog.showDialog()
}

internal fun ChatFragment.onLogDialogClick(logs: ArrayList<String>, dialog: DialogInterface, which: Int) {
    when (which) {
        DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
        DialogInterface.BUTTON_POSITIVE -> {
            // Sending is skipped unless the chat has both a visitor id and a chid, but convID may
            // still be null.
            if (salesIQChat?.visitorid.isNotNull() && salesIQChat?.chid.isNotNull()) {
                chatViewModel.sendLog(salesIQChat?.visitorid, salesIQChat?.convID, salesIQChat?.chid, logs)
            }
            dialog.dismiss()
        }
    }
}
