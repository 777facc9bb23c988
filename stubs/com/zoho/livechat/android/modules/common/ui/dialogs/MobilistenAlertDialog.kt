// Stand-in for the chat SDK's alert dialog helper (not served).
package com.zoho.livechat.android.modules.common.ui.dialogs

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object MobilistenAlertDialog {

    /** Shows an alert; a button appears when its text is given. Null when there is no activity. */
    @JvmStatic
    fun display(
        activity: Activity?,
        title: CharSequence? = null,
        message: CharSequence? = null,
        positiveButtonText: String? = null,
        onPositiveButtonClickListener: DialogInterface.OnClickListener? = null,
        positiveButtonTextColor: Int? = null,
        negativeButtonText: String? = null,
        onNegativeButtonClickListener: DialogInterface.OnClickListener? = null,
        negativeButtonTextColor: Int? = null,
        neutralButtonText: String? = null,
        onNeutralButtonClickListener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean = true,
        isCanceledOnTouchOutside: Boolean = true,
    ): AlertDialog? {
        if (activity == null || activity.isFinishing) return null
        val builder = AlertDialog.Builder(activity).setCancelable(isCancelable)
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        positiveButtonText?.let { builder.setPositiveButton(it, onPositiveButtonClickListener) }
        negativeButtonText?.let { builder.setNegativeButton(it, onNegativeButtonClickListener) }
        neutralButtonText?.let { builder.setNeutralButton(it, onNeutralButtonClickListener) }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        dialog.show()
        positiveButtonTextColor?.let { dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(it) }
        negativeButtonTextColor?.let { dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(it) }
        return dialog
    }
}
