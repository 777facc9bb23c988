/*
 * Processes the camera result. It only acts when the result is OK and a capture URI is cached. It
 * then notifies observers of that URI and loads the image file. Next it asks the media scanner to
 * index the file and resizes it on the IO dispatcher. A file under the size limit either opens or
 * answers the chat with a share-file question, when the chat is missing, proactive or triggered,
 * or is shared directly in any other chat. A larger file is deleted and a toast is shown.
 * Exceptions during processing are logged, not rethrown.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.app.Activity
import android.media.MediaScannerConnection
import android.widget.Toast
import androidx.activity.result.ActivityResult
import com.zoho.livechat.android.R
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ktx.isNotNull
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles the result from the take picture action.
 */
internal suspend fun ChatFragment.handleTakePictureResult(result: ActivityResult?) {
    result?.let { res ->
        if (res.resultCode == Activity.RESULT_OK && SalesIQCache.cameraimageuri.isNotNull()) {
            val fileName: String?
            activity?.contentResolver?.notifyChange(SalesIQCache.cameraimageuri, null)
            // The loaded file may be null. That gives a null path to the scanner and a null file
            // name below.
            val imageFile = withContext(Dispatchers.IO) {
                loadImageFile()
            }
            // The completion callback is empty, so the scan is neither awaited nor checked.
            MediaScannerConnection.scanFile(
                context, arrayOf(imageFile?.absolutePath),
                null
            ) { _, _ -> }
            try {
                val mimeType = MobilistenUtil.File.getMimeType(SalesIQCache.cameraimageuri)
                val time = LDChatConfig.getServerTime()
                fileName = imageFile?.name
                var file: File? = null
                var fileSize: Long = 0
                withContext(Dispatchers.IO) {
                    // Both values are set inside the IO block and read after it returns. A null
                    // file leaves the size at 0, which passes the size check.
                    file = convertResizeFile(imageFile, fileName, time)
                    fileSize = file?.length() ?: 0L
                }
                // Sizes are in bytes. A 60,000,000-byte file is deleted; a 5,000,000-byte file
                // continues.
                if (fileSize < 51200000L) {
                    // No chat yet starts a new one; status 7 and 6 are answered as proactive and trigger replies
                    if (salesIQChat == null) {
                        handleNewChatRequest(
                            getString(R.string.livechat_messages_sharefile_ques),
                            R.string.livechat_messages_sharefile_ques
                        )
                        refreshChatList()
                        handleBottomView()
                    } else if (salesIQChat?.status == SalesIQChat.STATUS_PROACTIVE) {
                        handleProactiveReplyMessage(
                            getString(R.string.livechat_messages_sharefile_ques),
                            R.string.livechat_messages_sharefile_ques
                        )
                        refreshChatList()
                        handleBottomView()
                    } else if (salesIQChat?.status == SalesIQChat.STATUS_TRIGGERED) {
                        handleTriggerReplyMessage(
                            getString(R.string.livechat_messages_sharefile_ques),
                            R.string.livechat_messages_sharefile_ques
                        )
                        refreshChatList()
                        handleBottomView()
                    } else {
                        handleBottomView()
                        // Only this branch uploads the image. The other branches send the
                        // share-file question text together with its resource id.
                        shareFile(null, file, mimeType, fileSize, fileName, time, false)
                    }
                } else {
                    // The oversized file is removed before the user is told about the limit.
                    file?.delete()
                    Toast.makeText(
                        ZohoLiveChat.getApplicationManager()?.application, R.string.mobilisten_file_upload_size_limit_exceeded,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                LiveChatUtil.log(e)
            }
        }
    }
}
