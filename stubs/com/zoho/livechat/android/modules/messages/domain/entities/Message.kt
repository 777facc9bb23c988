// Stand-in for the chat SDK's message entity (not served): one message of a chat as the chat
// screen lists it. No top-level declarations here: MessageKt is the SDK's Java facade beside it.
package com.zoho.livechat.android.modules.messages.domain.entities

import com.google.gson.annotations.SerializedName

/**
 * [id] is the local (client) id, [uniqueID] the server's id once the server has the message.
 * [sender] is the visitor id for the visitor's own messages, else the operator's or bot's id.
 */
data class Message(
    val id: String,
    val uniqueID: String? = null,
    val chatId: String? = null,
    val conversationId: String? = null,
    val content: String? = null,
    val comment: String? = null,
    val type: Type = Type.Text,
    val status: Status = Status.Sent,
    val sender: String? = null,
    val senderName: String? = null,
    val isFromVisitor: Boolean = true,
    val serverTime: Long? = null,
    val clientTime: Long = System.currentTimeMillis(),
    val attachment: Attachment? = null,
    val meta: Meta? = null,
    val markdowns: List<Markdown>? = null,
    val respondedMessage: RespondedMessage? = null,
    val extras: Extras? = null,
    val isEdited: Boolean = false,
    val isLastMessage: Boolean = false,
) {
    /** The time the list orders by: the server's when known, else when it was written here. */
    val sortTime: Long get() = serverTime ?: clientTime

    enum class Type {
        @SerializedName("text") Text,
        @SerializedName("image") Image,
        @SerializedName("video") Video,
        @SerializedName("audio") Audio,
        @SerializedName("file") File,
        @SerializedName("info") InfoMessage,
        @SerializedName("feedback") Feedback,
        @SerializedName("request_log") RequestLog,
        @SerializedName("widget_bot_file_upload") WidgetBotFileUpload,
        @SerializedName("widget_selection") WidgetSelection;

        val isAttachment: Boolean get() = this == Image || this == Video || this == Audio || this == File
    }

    enum class Status {
        Sending, Uploading, Sent, Delivered, Read, Failure
    }

    enum class Markdown {
        Emojis, Bold, Italic, Strike, Link
    }

    data class Attachment(
        val fileSize: Long? = null,
        val fileName: String? = null,
        val localPath: String? = null,
        val dimension: Dimension? = null,
        val fileType: String? = null,
        val contentType: String? = null,
        val url: String? = null,
        val rating: Int? = null,
    ) {
        data class Dimension(val width: Int, val height: Int)
    }

    /** Local details of a file being sent. */
    data class Extras(
        val localFilePath: String?,
        val fileName: String?,
        val size: Long,
        val duration: Long,
        val durationText: String?,
        val uploadFileType: UploadFileType,
    )

    data class Meta(
        val displayCard: DisplayCard? = null,
        val suggestions: List<String>? = null,
    ) {
        data class DisplayCard(
            val description: String? = null,
            val image: String? = null,
        )
    }

    /** The message this one replies to, as shown above the reply. */
    data class RespondedMessage(
        val id: String?,
        val uniqueID: String?,
        val content: String?,
        val senderName: String?,
        val type: Type? = Type.Text,
    )

    /** A name shown in banners ("Connected to ..."). */
    class DisplayName private constructor(val name: String) {
        override fun toString(): String = name

        companion object {
            @JvmStatic
            fun getInstance(name: String): DisplayName = DisplayName(name.trim())
        }
    }
}
