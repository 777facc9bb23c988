/*
 * Shows a full-screen confirmation overlay for a file shared into the chat, and sends the file
 * only after the user taps send. run inflates the preview layout and titles it by MIME type. For
 * images or videos it first copies the stream into a cache file on the IO dispatcher so the
 * picture can be loaded from disk; other files get a generic file icon. The overlay is added
 * directly to the activity's WindowManager, and the cached file and its timestamp live in Ref
 * holders shared by the caching step and both click listeners: back dismisses the overlay and
 * closes the stream, while send renames the cache file to the current server time, dismisses the
 * overlay, then hands everything to shareFile.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zoho.livechat.android.R
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.image.MobilistenImageUtil
import com.zoho.livechat.android.ui.customviews.ZoomableImageView
import com.zoho.livechat.android.utils.CustomTypefaceSpan
import com.zoho.livechat.android.utils.ImageUtils
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ResourceUtil
import com.zoho.salesiqembed.ktx.changeDrawableColor
import com.zoho.salesiqembed.ktx.rename
import com.zoho.salesiqembed.ktx.toDp
import java.io.File
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the stream and details of one pending share until run's listeners either close the stream
 * or pass it to shareFile.
 */
internal class ChatFragmentShareConfirmation(
    private val fragment: ChatFragment,
    private val mimetype: String?,
    private val stream: InputStream,
    private val fileName: String,
    private val size: Long
) {

    /**
     * Touches views both before and after the IO switch, so it needs a main-thread coroutine; any
     * throwable during setup is logged and no overlay appears.
     */
    suspend fun run() {
        try {
            val previewView: View = fragment.layoutInflater.inflate(R.layout.siq_image_preview, null)
            val imageView = previewView.findViewById<ZoomableImageView>(R.id.siq_imagepreview)
            val backView = previewView.findViewById<ImageView>(R.id.siq_imgpreview_back)
            val sendLayout = previewView.findViewById<FrameLayout>(R.id.siq_imagepreview_send_layout)
            val previewLayoutParam = sendLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Lifts the send button 16dp above the navigation bar so the bar does not cover it.
            previewLayoutParam.bottomMargin = (16.toDp() + DeviceConfig.getNavigationBarHeight())
            sendLayout.layoutParams = previewLayoutParam
            val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = DeviceConfig.getNavigationBarHeight()
            imageView.layoutParams = layoutParams
            sendLayout.background = ResourceUtil.getBackgroundShape(1, ResourceUtil.getColorAttribute(sendLayout.context, R.attr.siq_chat_screenshot_preview_icon_background_color))
            previewView.findViewById<ImageView>(R.id.siq_imagepreview_send_icon).setImageDrawable(LiveChatUtil.changeDrawableColor(sendLayout.context, R.drawable.salesiq_vector_send, Color.WHITE))
            val textView = previewView.findViewById<TextView>(R.id.siq_imgpreview_title)
            val customFont: Typeface = DeviceConfig.getRegularFont()
            val customTypefaceSpan = CustomTypefaceSpan(customFont)
            val titleStr = SpannableString(textView.context.getString(R.string.livechat_messages_sharescreenshot))
            titleStr.setSpan(customTypefaceSpan, 0, titleStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = titleStr
            // Ref holders let the IO caching call and the later click lambdas read and replace the
            // same file and time.
            val savedFile = Ref.ObjectRef<File?>()
            val timeRef = Ref.LongRef()
            // The server time taken here goes into the cache file name; send later swaps it for
            // the time at sending.
            timeRef.element = LDChatConfig.getServerTime()

            val exCustomFont: Typeface = DeviceConfig.getRegularFont()
            val exCustomTypefaceSpan = CustomTypefaceSpan(exCustomFont)
            // && binds tighter than ||, so a null mimetype takes the generic-file branch, while
            // any type containing image or video, such as image/png or video/mp4, is cached and
            // previewed.
            if (mimetype != null && mimetype.contains("image") || (mimetype != null && mimetype.contains("video"))) {
                val shareTitle = SpannableString(textView.context.getString(R.string.livechat_messages_shareimage))
                shareTitle.setSpan(exCustomTypefaceSpan, 0, shareTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = shareTitle
                // Copies the stream to disk off the main thread; for non-media files savedFile
                // stays null, which the send handler checks before renaming.
                withContext(Dispatchers.IO) {
                    fragment.cacheSharedStream(savedFile,stream,fileName,timeRef)
                }
                MobilistenImageUtil.loadImage(imageView, savedFile.element?.absolutePath)
                imageView.restrictZoom(true)
            } else {
                val shareTitle = SpannableString(textView.context.getString(R.string.livechat_messages_option_sharefile))
                shareTitle.setSpan(exCustomTypefaceSpan, 0, shareTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = shareTitle
                imageView.restrictZoom(true)
                imageView.setImageDrawable(fragment.requireContext().changeDrawableColor(R.drawable.ic_salesiq_file_filled, Color.parseColor("#333333")))
            }
            val windowParams = WindowManager.LayoutParams()
            windowParams.height = DeviceConfig.getDeviceHeight()
            windowParams.width = DeviceConfig.getDeviceWidth()
            windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
            windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            // This is null when the fragment has no activity; then the overlay is never added and
            // neither listener can fire.
            val manager = fragment.activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            manager?.addView(previewView, windowParams)
            backView.setOnClickListener {
                // Dismissing with back closes the stream and shares nothing.
                manager?.removeViewImmediate(previewView)
                stream.close()
            }
            sendLayout.setOnClickListener {
                // Swap the old timestamp in the cached file's name for the current server time
                var updateTime: String? = null
                // Example: a cached name containing 1000 with a current server time of 2500
                // becomes the same name with 2500; a name without 1000 is left unchanged.
                val time = timeRef.element
                if (savedFile.element?.name != null) {
                    val serverTime = LDChatConfig.getServerTime()
                    timeRef.element = serverTime
                    updateTime = savedFile.element?.name!!.replace(time.toString(), serverTime.toString())
                }
                // For non-media shares nothing was cached, so the name stays empty and the rename
                // below is skipped.
                if (updateTime == null) {
                    updateTime = ""
                }
                if (savedFile.element != null) {
                    val renameSuccess = savedFile.element.rename(updateTime)
                    // savedFile points at the new name in the same folder only if the rename
                    // succeeded; otherwise it keeps the old file.
                    if (renameSuccess) {
                        val folder = savedFile.element?.parent
                        savedFile.element = File(folder, updateTime)
                    }
                }
                // The overlay is removed before sharing, so it is gone even if shareFile throws,
                // which is only logged.
                manager?.removeViewImmediate(previewView)
                try {
                    fragment.shareFile(stream, savedFile.element, mimetype, size, fileName, timeRef.element)
                } catch (e: Throwable) {
                    LiveChatUtil.log(e)
                }
            }
        } catch (e: Throwable) {
            LiveChatUtil.log(e)
        }
    }

}

/**
 * Writes the stream to the cache directory under a name built from fileName and the given time,
 * and stores the resulting File in file.element for the caller to read once the call returns.
 */
internal suspend fun ChatFragment.cacheSharedStream(
    file: Ref.ObjectRef<File?>,
    inputStream: InputStream,
    fileName: String,
    messageTime: Ref.LongRef
) {
    file.element = ImageUtils.writeFileToCacheDirectory(inputStream, ImageUtils.getFileName(fileName, messageTime.element))
}
