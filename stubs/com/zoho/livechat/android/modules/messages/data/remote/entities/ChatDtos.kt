// Stand-in for the chat SDK's wire format with the chat server (not served). Every field has a
// default so that Gson builds them through the no-argument constructor.
package com.zoho.livechat.android.modules.messages.data.remote.entities

import com.google.gson.annotations.SerializedName

data class DepartmentDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("available") val available: Boolean? = null,
)

data class AppSettingsDto(
    @SerializedName("departments") val departments: List<DepartmentDto>? = null,
    @SerializedName("waiting_time") val waitingTime: Int? = null,
    @SerializedName("voice_message_enabled") val voiceMessageEnabled: Boolean? = null,
    @SerializedName("server_time") val serverTime: Long? = null,
)

data class ConversationDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("chat_id") val chatId: String? = null,
    @SerializedName("visitor_id") val visitorId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("department_id") val departmentId: String? = null,
    @SerializedName("department_name") val departmentName: String? = null,
    @SerializedName("queue_position") val queuePosition: Int? = null,
    @SerializedName("attender_id") val attenderId: String? = null,
    @SerializedName("attender_name") val attenderName: String? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("feedback") val feedback: String? = null,
    @SerializedName("created_time") val createdTime: Long? = null,
    @SerializedName("unread_count") val unreadCount: Int? = null,
)

data class SenderDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    /** visitor, operator, bot or system */
    @SerializedName("type") val type: String? = null,
)

data class AttachmentDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("size") val size: Long? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
)

data class ReplyToDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("sender_name") val senderName: String? = null,
)

data class MessageDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("client_message_id") val clientMessageId: String? = null,
    @SerializedName("conversation_id") val conversationId: String? = null,
    @SerializedName("sender") val sender: SenderDto? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("time") val time: Long? = null,
    @SerializedName("edited") val edited: Boolean? = null,
    @SerializedName("reply_to") val replyTo: ReplyToDto? = null,
    @SerializedName("attachment") val attachment: AttachmentDto? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("options") val options: List<String>? = null,
)

data class StartConversationRequest(
    @SerializedName("visitor_id") val visitorId: String? = null,
    @SerializedName("visitor_name") val visitorName: String? = null,
    @SerializedName("visitor_info") val visitorInfo: Map<String, String>? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("client_message_id") val clientMessageId: String? = null,
    @SerializedName("department_id") val departmentId: String? = null,
    @SerializedName("triggered") val triggered: Boolean? = null,
    /** Left while no operator is online: the conversation starts as missed. */
    @SerializedName("offline") val offline: Boolean? = null,
)

data class SendMessageRequest(
    @SerializedName("text") val text: String? = null,
    @SerializedName("client_message_id") val clientMessageId: String? = null,
    @SerializedName("reply_to") val replyTo: String? = null,
)

data class EditMessageRequest(@SerializedName("text") val text: String? = null)

data class RatingRequest(
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("feedback") val feedback: String? = null,
)

data class TranscriptRequest(@SerializedName("email") val email: String? = null)

data class ReopenRequest(
    @SerializedName("question") val question: String? = null,
    @SerializedName("message_id") val messageId: String? = null,
)

data class LogsRequest(@SerializedName("logs") val logs: List<String>? = null)

data class TranslationConsentRequest(
    @SerializedName("language") val language: String? = null,
    @SerializedName("accepted") val accepted: Boolean? = null,
)

data class FormConfigurationDto(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("fields") val fields: List<String>? = null,
)
