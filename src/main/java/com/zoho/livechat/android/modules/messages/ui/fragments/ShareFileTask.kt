/*
 * Turns a local file or stream into an outgoing chat message. run() first obtains a file, either
 * the given one or the stream written to the cache. It then reads image bounds and media duration,
 * and sends through the fragment's chatViewModel only when the fragment's chat has chid, visitorid
 * and rchatid. Once a file exists, both the send and no-send paths end by clearing share-file
 * state on Main and resetting the message action state.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.UploadFileType
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.salesiqembed.ktx.isNotNull
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShareFileTask(
    private val file: File?,
    private val messageTime: Long?,
    private val stream: InputStream?,
    private val fileName: String?,
    private val size: Long,
    private val mimetype: String?,
    private val fragment: ChatFragment,
    private val isVoiceNote: Boolean,
) {
    suspend fun run() {
        var file = file
        // A null messageTime falls back to server time. The value also names the cached file and
        // becomes the message time string.
        val messageTime = messageTime ?: LDChatConfig.getServerTime()
        if (file == null && stream.isNotNull()) {
            file = ImageUtils.writeFileToCacheDirectory(stream, ImageUtils.getFileName(fileName, messageTime))
        }
        // Returns before any state is cleared when no file could be obtained.
        if (!file.isNotNull()) return

        var dimension: Message.Attachment.Dimension? = null
        // Bounds are read only for images of size up to 51200000; larger images are sent with a
        // null dimension.
        if (size <= 51200000L && mimetype?.startsWith("image") == true) {
            val options = BitmapFactory.Options()
            // inJustDecodeBounds makes decodeFile fill outWidth and outHeight without allocating
            // pixels.
            options.inJustDecodeBounds = true
            options.inInputShareable = false
            options.inPurgeable = true
            options.inPreferredConfig = Bitmap.Config.ALPHA_8
            options.inDither = true
            BitmapFactory.decodeFile(file.absolutePath, options)
            dimension = ImageUtils.getDimensions(options.outWidth, options.outHeight)
        }

        var duration: Long = -1
        var durationText: String? = null
        if (mimetype != null && (mimetype.startsWith("video") || mimetype.startsWith("audio"))) {
            fragment.context?.let { context ->
                val retriever = MediaMetadataRetriever()
                // release runs even if setDataSource throws. A missing or non-numeric duration
                // yields -1.
                val fileDuration = try {
                    retriever.setDataSource(context, Uri.fromFile(file))
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: -1
                } finally {
                    retriever.release()
                }
                // duration is still -1 here, so this always takes fileDuration.
                duration = if (fileDuration != duration) fileDuration else duration
                if (duration != -1L) {
                    // Formats milliseconds as mm:ss, e.g. 125000 ms gives 125 s, minutes 2,
                    // seconds 5 and the text "02:05". Minutes are not capped, so 6000000 ms gives
                    // "100:00".
                    val durationInSeconds = duration / 1000
                    val seconds = durationInSeconds % 60
                    val minutes = durationInSeconds / 60
                    durationText = "${if (minutes >= 10) "" else "0"}$minutes:${if (seconds >= 10) "" else "0"}$seconds"
                }
            }
        }

        val chat: SalesIQChat? = fragment.salesIQChat
        if (chat?.chid.isNotNull() && chat?.visitorid.isNotNull() && chat?.rchatid.isNotNull()) {
            // At size 51200000 or more the message goes out with isForShare, after
            // prepareLargeFileUpload runs on Main. Exactly 51200000 also gets image bounds.
            val isForShare = size >= 51200000L
            if (isForShare) {
                withContext(Dispatchers.Main) {
                    prepareLargeFileUpload(fragment)
                }
            }
            // The type follows the mimetype prefix. A null or other mimetype is sent as File.
            fragment.chatViewModel.sendMessage(
                chat?.convID,
                chat?.chid,
                chat?.visitorid,
                recipientType = null,
                type = when {
                    mimetype?.startsWith("image") == true -> Message.Type.Image
                    mimetype?.startsWith("video") == true -> Message.Type.Video
                    mimetype?.startsWith("audio") == true -> Message.Type.Audio
                    else -> Message.Type.File
                },
                messageTime.toString(),
                localAttachmentDetail = Message.Attachment(fileSize = size, fileName = fileName, localPath = file.absolutePath, dimension = dimension, fileType = mimetype, contentType = mimetype),
                Message.Extras(file.absolutePath, file.name, size, duration, durationText, if (isVoiceNote) UploadFileType.VoiceNote else UploadFileType.Attachment),
                file = file,
                isForShare = isForShare
            )
        }
        withContext(Dispatchers.Main) {
            clearShareFileState(fragment)
        }
        fragment.chatViewModel.resetMessageActionState()
    }
}
