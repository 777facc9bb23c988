/*
 * Shows a bot message card for file upload: formatted text, an optional card image, and an upload
 * button that is offered only while it can be used. The constructor looks up the views once and
 * routes their clicks to companion handlers. These handlers pass the holder's current message to
 * the listener, so render must assign the message before clicks mean anything. Each render fills
 * the base views through super, then shows or hides the image and the button group for that
 * message.
 */
package com.zoho.livechat.android.ui.adapters.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.zoho.livechat.android.R
import com.zoho.livechat.android.image.MobilistenImageUtil
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.ui.MessagesAdapter
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener
import com.zoho.salesiqembed.ktx.getColorAttribute
import com.zoho.salesiqembed.ktx.hide
import com.zoho.salesiqembed.ktx.setRippleDrawable
import com.zoho.salesiqembed.ktx.show

internal class MessageWidgetBotFileUploadViewHolder(
    view: View,
    innerViewGroup: ViewGroup,
    listener: MessagesItemClickListener?
) : MessagesBaseViewHolder(view, listener) {
    /**
     * Declared non-null, unlike the other view fields, whose nullable types allow them to be
     * missing from the layout.
     */
    private val uploadFileButton: View
    private val parentLayout: ConstraintLayout?
    private val imageView: ImageView?
    private val uploadText: TextView?
    private val uploadFileButtonGroup: Group?

    companion object {
        private fun onImageClick(
            holder: MessageWidgetBotFileUploadViewHolder,
            listener: MessagesItemClickListener?,
            view: View
        ) {
            // Forwards the message even when none has been bound, unlike the upload handler.
            listener?.onBotCardImageClick(holder.message)
        }

        private fun onFileUploadButtonClick(
            holder: MessageWidgetBotFileUploadViewHolder,
            listener: MessagesItemClickListener?,
            view: View
        ) {
            // Nothing is sent until render has assigned a message.
            holder.message?.let {
                listener?.onBotFileUploadCardClick(it)
            }
        }
    }

    init {
        this.innerViewGroup = innerViewGroup
        uploadFileButton = view.findViewById<View>(R.id.siq_bot_file_upload_button_view).apply {
            // The first four radius values are 0 and the last four are 10dp. In Android's
            // corner-radii order, which lists x/y pairs clockwise from top-left, this rounds only
            // the bottom corners.
            setRippleDrawable(
                context.getColorAttribute(R.attr.siq_backgroundcolor),
                floatArrayOf(
                    0f,
                    0f,
                    0f,
                    0f,
                    get_10DpInPixelsFloat(),
                    get_10DpInPixelsFloat(),
                    get_10DpInPixelsFloat(),
                    get_10DpInPixelsFloat()
                )
            )
            // The listener captured here is the constructor argument, so it stays fixed while the
            // bound message changes.
            setOnClickListener {
                onFileUploadButtonClick(this@MessageWidgetBotFileUploadViewHolder, listener, it)
            }
        }
        parentLayout = view.findViewById<ConstraintLayout>(R.id.siq_bot_file_upload_layout_parent)

        imageView = view.findViewById<ImageView>(R.id.siq_bot_file_upload_background_image)?.apply {
            setOnClickListener { view ->
                onImageClick(this@MessageWidgetBotFileUploadViewHolder, listener, view)
            }
        }
        uploadText = view.findViewById<TextView>(R.id.siq_bot_file_upload_button_text)
        uploadFileButtonGroup = view.findViewById<Group>(R.id.siq_bot_file_upload_button_group)
    }

    override fun render(chat: SalesIQChat?, message: Message) {
        // Assigned first so that both click handlers act on the message now being bound.
        this.message = message
        super.render(chat, message)

        /* Bot Chat Upload Details */
        MessagesAdapter.setFormattedTextToTextView(textMessageView, message.content, message, isLeft)

        // If meta, the display card or the image is missing, the view is hidden, so a recycled
        // holder does not keep an earlier picture.
        val image = message.meta?.displayCard?.image
        if (image != null) {
            imageView.show()
            MobilistenImageUtil.loadImage(imageView, image, 10f)
        } else {
            imageView.hide()
        }

        // The button is shown only when the chat exists, its status is STATUS_OPEN and this is the
        // last message. A card that is not the last message, or that belongs to a chat in any
        // other status, has the group hidden.
        if (chat != null && chat.status == SalesIQChat.STATUS_OPEN && message.isLastMessage) {
            /* make the upload button available */
            uploadFileButtonGroup.show()
        } else { /* UI should be unclickable (unavailable) */
            uploadFileButtonGroup.hide()
        }
    }
}
