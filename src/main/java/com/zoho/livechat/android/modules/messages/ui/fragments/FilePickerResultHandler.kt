/*
 * Handles a file the user picked by reading its URI, MIME type, name and size. A small enough file
 * is opened as a stream and handed to the share confirmation on the main thread. An oversized file
 * instead gets a size-exceeded dialog, whose button dismisses it and reopens the picker. Errors
 * anywhere along the way are only logged.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.DialogInterface
import androidx.activity.result.ActivityResult
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.salesiqembed.ktx.toLongOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatFragment.handleFilePickerResult(result: ActivityResult?) {
    try {
        val data = result?.data?.data
        val fileMimeType = MobilistenUtil.File.getMimeType(data)
        val fileName = ImageUtils.getFileNameFromUri(data)
        val size = data?.let { this.size(it) }
        // Sizes below 51200000 go on to confirmation; anything at or above it shows the
        // size-exceeded dialog.
        if (size.toLongOrZero() < 51200000L) {
            val stream = getStream(data)
            // UI calls are switched to the main dispatcher because this suspend function may be
            // running elsewhere.
            withContext(Dispatchers.Main) {
                val fileSize = data?.let { this@handleFilePickerResult.size(it) }
                shareConfirmation(fileName, fileMimeType, stream, fileSize.toLongOrZero())
            }
        } else {
            withContext(Dispatchers.Main) {
                showFileUploadSizeExceededDialog(
                    false,
                    DialogInterface.OnClickListener { dialog, which -> dismissAndOpenFilePicker(dialog, which) }
                )
            }
        }
    } catch (e: Throwable) {
        // Throwable is caught, so failures inside the main-thread blocks are logged here as well.
        LiveChatUtil.log(e)
    }
}

/**
 * Dismisses the dialog and opens the file picker for re-selection.
 */
fun ChatFragment.dismissAndOpenFilePicker(dialog: DialogInterface?, which: Int) {
    dialog?.dismiss()
    openFilePicker()
}
