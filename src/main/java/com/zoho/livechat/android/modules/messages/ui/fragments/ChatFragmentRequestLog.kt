package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.DialogInterface
import com.zoho.livechat.android.ui.RequestLogDialog
import com.zoho.salesiqembed.ktx.isNotNull

internal fun ChatFragment.showLogDialog(logs: ArrayList<String>) {
    val alertDialog = RequestLogDialog(activity, DialogInterface.OnClickListener { di, i -> onLogDialogClick(logs, di, i) })
    alertDialog.init(logs)
    alertDialog.showDialog()
}

/**
 * Negative only dismisses. Positive sends the logs when visitor and chat ids are set, then
 * dismisses either way. Other buttons do nothing.
 */
internal fun ChatFragment.onLogDialogClick(list: ArrayList<String>, di: DialogInterface, i: Int) {
    when (i) {
        DialogInterface.BUTTON_NEGATIVE -> di.dismiss()
        DialogInterface.BUTTON_POSITIVE -> {
            if (salesIQChat?.visitorid.isNotNull() && salesIQChat?.chid.isNotNull()) {
                chatViewModel.sendLog(salesIQChat?.visitorid, salesIQChat?.convID, salesIQChat?.chid, list)
            }
            di.dismiss()
        }
    }
}
