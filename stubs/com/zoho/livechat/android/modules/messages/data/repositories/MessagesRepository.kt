// Stand-in for the chat SDK's messages repository (not served): the visitor's conversations and
// messages between the local store (CursorUtility) and the chat server (MessagesApiService).
package com.zoho.livechat.android.modules.messages.data.repositories

import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.models.Department
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.DataModule
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse
import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQServerException
import com.zoho.livechat.android.modules.common.data.remote.responses.toSalesIQResult
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.MessagesDataModule
import com.zoho.livechat.android.modules.messages.data.remote.entities.ConversationDto
import com.zoho.livechat.android.modules.messages.data.remote.entities.EditMessageRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.LogsRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.MessageDto
import com.zoho.livechat.android.modules.messages.data.remote.entities.RatingRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.ReopenRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.SendMessageRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.StartConversationRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.TranscriptRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.TranslationConsentRequest
import com.zoho.livechat.android.modules.messages.data.remote.services.MessagesApiService
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction
import com.zoho.livechat.android.modules.messages.domain.entities.MessageSyncData
import com.zoho.livechat.android.modules.messages.domain.entities.UploadFileType
import com.zoho.livechat.android.modules.messages.domain.repositories.BaseMessagesRepository
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.DepartmentsUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ZohoSalesIQ
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class MessagesRepository private constructor() : BaseMessagesRepository {

    private val api: MessagesApiService get() = MessagesDataModule.INSTANCE.messagesApiService
    private val screen: String? get() = LiveChatUtil.getScreenName()
    private val transfers = ConcurrentHashMap<String, Job>()

    private suspend fun <T> call(block: suspend () -> Response<SalesIQRestResponse<T>>): SalesIQResult<T> =
        try {
            block().toSalesIQResult(DataModule.getGson())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SalesIQResult.failure(e)
        }

    // ----- the SDK's use cases -----

    override suspend fun cancelMessagesTransfer(chatId: String?, messageId: String?): SalesIQResult<Unit> {
        val job = messageId?.let { transfers.remove(it) }
        job?.cancel()
        val message = CursorUtility.getMessage(chatId, messageId) ?: return SalesIQResult.failure(IllegalArgumentException("no such message"))
        CursorUtility.saveMessage(message.copy(status = Message.Status.Failure))
        return SalesIQResult.success(Unit)
    }

    override suspend fun getTopAndBottomSyncCompletionData(chatId: String?): SalesIQResult<MessageSyncData> {
        val synced = CursorUtility.getMessages(chatId).filter { it.uniqueID != null }
        return SalesIQResult.success(MessageSyncData(true, true, synced.maxOfOrNull { it.serverTime ?: 0L }))
    }

    override fun isActionEnabled(messageAction: MessageAction): SalesIQResult<Boolean> =
        SalesIQResult.success(messageAction != MessageAction.Read)

    override suspend fun refreshDateDifferenceContents(chatId: String?, chatDate: String?): SalesIQResult<Unit> =
        when (val r = syncMessages(chatId)) {
            is SalesIQResult.Success -> SalesIQResult.success(Unit)
            is SalesIQResult.Failure -> r
        }

    override suspend fun sendAllMessagesAsSingleMessage(
        message: String?,
        chatId: String?,
        chatToken: String?,
        messageList: List<Message>?,
        separator: String?,
    ): SalesIQResult<Unit> {
        val chat = CursorUtility.getCurrentChatByChatId(chatId) ?: CursorUtility.currentChat(chatToken)
            ?: return SalesIQResult.failure(IllegalArgumentException("no such chat"))
        val parts = (messageList.orEmpty().mapNotNull { it.content } + listOfNotNull(message)).filter { it.isNotBlank() }
        if (parts.isEmpty()) return SalesIQResult.success(Unit)
        val joined = newLocalMessage(chat, parts.joinToString(separator ?: "\n"))
        messageList.orEmpty().forEach { CursorUtility.deleteMessage(it.chatId, it.id) }
        CursorUtility.saveMessage(joined)
        return when (val r = sendText(joined)) {
            is SalesIQResult.Success -> SalesIQResult.success(Unit)
            is SalesIQResult.Failure -> r
        }
    }

    // ----- what the chat screen does -----

    /** Departments, waiting time and voice notes of the app. */
    suspend fun loadSettings(): SalesIQResult<Unit> {
        val r = call { api.getSettings(screen) }
        val settings = r.getOrNull() ?: return (r as? SalesIQResult.Failure) ?: SalesIQResult.success(Unit)
        settings.serverTime?.let { LDChatConfig.setServerTime(it) }
        settings.waitingTime?.let { LiveChatUtil.setChatWaitingTime(it) }
        settings.voiceMessageEnabled?.let { LiveChatUtil.setVoiceMessageEnabled(it) }
        DepartmentsUtil.setDepartments(settings.departments.orEmpty().map { Department(it.id, it.name, it.available != false) })
        return SalesIQResult.success(Unit)
    }

    /** A message of the visitor in the chat, not yet sent. */
    fun newLocalMessage(chat: SalesIQChat, text: String?, type: Message.Type = Message.Type.Text): Message = Message(
        id = UUID.randomUUID().toString(),
        chatId = chat.chid,
        conversationId = chat.convID,
        content = text,
        type = type,
        status = Message.Status.Sending,
        sender = LiveChatUtil.getVisitorId(),
        isFromVisitor = true,
        clientTime = LDChatConfig.getServerTime(),
    )

    /**
     * Starts the chat's conversation on the server with [question] (already in the store under the
     * chat's temporary id). The chat then has the server's ids.
     */
    suspend fun startConversation(chat: SalesIQChat, question: Message?, offline: Boolean = false): SalesIQResult<SalesIQChat> {
        val oldChatId = chat.chid
        val request = StartConversationRequest(
            visitorId = LiveChatUtil.getVisitorId(),
            visitorName = ZohoSalesIQ.Visitor.getInfo()["name"],
            visitorInfo = ZohoSalesIQ.Visitor.getInfo(),
            question = question?.content ?: chat.question,
            clientMessageId = question?.id,
            departmentId = chat.deptid,
            triggered = chat.isTriggeredChat,
            offline = offline,
        )
        val r = call { api.startConversation(screen, request) }
        val dto = r.getOrNull() ?: return r as? SalesIQResult.Failure ?: SalesIQResult.failure(IllegalStateException("empty answer"))
        applyConversation(chat, dto)
        if (oldChatId != null && oldChatId != chat.chid) CursorUtility.replaceChatId(oldChatId, chat) else CursorUtility.syncConversation(chat)
        syncMessages(chat.chid)
        return SalesIQResult.success(chat)
    }

    /** Copies the server's view of the conversation into the chat record. */
    fun applyConversation(chat: SalesIQChat, dto: ConversationDto) {
        dto.id?.let { chat.convID = it }
        dto.chatId?.let {
            chat.chid = it
            chat.rchatid = it
        }
        dto.visitorId?.let { chat.visitorid = it }
        dto.status?.let { chat.status = statusOf(it) }
        dto.departmentId?.let { chat.deptid = it }
        dto.departmentName?.let { chat.departmentName = it }
        chat.queuePosition = dto.queuePosition ?: 0
        chat.attenderId = dto.attenderId
        chat.attenderName = dto.attenderName
        dto.question?.let { chat.question = it }
        dto.rating?.let { chat.rating = it }
        dto.feedback?.let { chat.feedback = it }
        if (chat.status == SalesIQChat.STATUS_WAITING && chat.waitingTimerStartTime == 0L) {
            chat.waitingTimerStartTime = dto.createdTime ?: LDChatConfig.getServerTime()
        }
    }

    /**
     * Fetches the conversation and its messages newer than the newest one held. The result is the
     * number of new messages from the operator's side (info lines not counted).
     */
    suspend fun syncMessages(chatId: String?): SalesIQResult<Int> {
        val chat = CursorUtility.getCurrentChatByChatId(chatId) ?: return SalesIQResult.failure(IllegalArgumentException("no such chat"))
        val conversationId = chat.convID ?: return SalesIQResult.success(0)
        val conv = call { api.getConversation(screen, conversationId) }
        conv.getOrNull()?.let {
            applyConversation(chat, it)
            CursorUtility.syncConversation(chat)
        }
        val held = CursorUtility.getMessages(chat.chid)
        val since = held.mapNotNull { if (it.uniqueID != null) it.serverTime else null }.maxOrNull()
        val r = call { api.getMessages(screen, conversationId, since) }
        val list = r.getOrNull() ?: return (r as? SalesIQResult.Failure) ?: SalesIQResult.success(0)
        var fromOthers = 0
        for (dto in list) {
            val known = dto.id?.let { CursorUtility.getMessageByUniqueId(chat.chid, it) }
                ?: dto.clientMessageId?.let { CursorUtility.getMessage(chat.chid, it) }
            val message = toMessage(chat, dto, known)
            if (known == null && !message.isFromVisitor && message.type != Message.Type.InfoMessage) fromOthers++
            CursorUtility.saveMessage(message)
            dto.time?.let { LDChatConfig.setServerTime(maxOf(it, LDChatConfig.getServerTime())) }
        }
        if (fromOthers > 0 && LiveChatUtil.getCurrentChatID() != chat.chid) {
            CursorUtility.updateUnreadCount(chat.chid, chat.unreadCount + fromOthers)
        }
        return SalesIQResult.success(fromOthers)
    }

    /** The visitor's conversations on the server, each synced into the store. */
    suspend fun syncConversations(): SalesIQResult<List<SalesIQChat>> {
        val r = call { api.getConversations(screen, LiveChatUtil.getVisitorId()) }
        val list = r.getOrNull() ?: return (r as? SalesIQResult.Failure) ?: SalesIQResult.success(emptyList())
        val chats = list.mapNotNull { dto ->
            val chat = dto.chatId?.let { CursorUtility.getCurrentChatByChatId(it) } ?: SalesIQChat()
            applyConversation(chat, dto)
            if (chat.chid == null) return@mapNotNull null
            CursorUtility.syncConversation(chat)
            syncMessages(chat.chid)
            chat
        }
        return SalesIQResult.success(chats)
    }

    /** Sends a text message held in the store; it ends as sent or failed. */
    suspend fun sendText(message: Message): SalesIQResult<Message> {
        val chat = CursorUtility.getCurrentChatByChatId(message.chatId)
        val conversationId = chat?.convID ?: message.conversationId
        if (chat == null || conversationId == null) return fail(message, IllegalStateException("the chat has no conversation yet"))
        val request = SendMessageRequest(message.content, message.id, message.respondedMessage?.uniqueID)
        val r = call { api.sendMessage(screen, conversationId, request) }
        val dto = r.getOrNull() ?: return fail(message, (r as? SalesIQResult.Failure)?.error ?: IllegalStateException("empty answer"))
        val sent = toMessage(chat, dto, message)
        CursorUtility.saveMessage(sent)
        return SalesIQResult.success(sent)
    }

    /** Uploads the file of a message held in the store; it ends as sent or failed. */
    suspend fun uploadFile(message: Message, file: File, uploadFileType: UploadFileType): SalesIQResult<Message> {
        val chat = CursorUtility.getCurrentChatByChatId(message.chatId)
        val conversationId = chat?.convID ?: message.conversationId
        if (chat == null || conversationId == null) return fail(message, IllegalStateException("the chat has no conversation yet"))
        currentCoroutineContext()[Job]?.let { transfers[message.id] = it }
        try {
            val type = (message.attachment?.contentType ?: "application/octet-stream").toMediaTypeOrNull()
            val part = MultipartBody.Part.createFormData("file", message.attachment?.fileName ?: file.name, file.asRequestBody(type))
            val r = call {
                api.uploadAttachment(screen, conversationId, message.id.toRequestBody(null), uploadFileType.name.toRequestBody(null), part)
            }
            val dto = r.getOrNull() ?: return fail(message, (r as? SalesIQResult.Failure)?.error ?: IllegalStateException("empty answer"))
            val sent = toMessage(chat, dto, message)
            CursorUtility.saveMessage(sent)
            return SalesIQResult.success(sent)
        } finally {
            transfers.remove(message.id)
        }
    }

    private fun fail(message: Message, error: Throwable): SalesIQResult<Message> {
        CursorUtility.saveMessage(message.copy(status = Message.Status.Failure))
        return SalesIQResult.failure(error)
    }

    suspend fun editMessage(message: Message, text: String): SalesIQResult<Message> {
        val chat = CursorUtility.getCurrentChatByChatId(message.chatId) ?: return SalesIQResult.failure(IllegalArgumentException("no such chat"))
        val r = call { api.editMessage(screen, chat.convID, message.uniqueID, EditMessageRequest(text)) }
        val dto = r.getOrNull() ?: return SalesIQResult.failure((r as? SalesIQResult.Failure)?.error ?: IllegalStateException("empty answer"))
        val edited = toMessage(chat, dto, message)
        CursorUtility.saveMessage(edited)
        return SalesIQResult.success(edited)
    }

    /** Deletes the message on the server, then here. */
    suspend fun deleteMessageFromRemote(conversationId: String?, uniqueID: String?): SalesIQResult<Unit> {
        val chat = CursorUtility.currentChat(conversationId) ?: return SalesIQResult.failure(IllegalArgumentException("no such conversation"))
        val r = call { api.deleteMessage(screen, conversationId, uniqueID) }
        if (r is SalesIQResult.Failure) return r
        CursorUtility.getMessageByUniqueId(chat.chid, uniqueID)?.let { CursorUtility.deleteMessage(chat.chid, it.id) }
        return SalesIQResult.success(Unit)
    }

    suspend fun rate(chat: SalesIQChat, rating: Int, feedback: String?): SalesIQResult<Unit> {
        val r = call { api.rate(screen, chat.convID, RatingRequest(rating, feedback)) }
        val dto = r.getOrNull() ?: return (r as? SalesIQResult.Failure) ?: SalesIQResult.success(Unit)
        applyConversation(chat, dto)
        CursorUtility.syncConversation(chat)
        return SalesIQResult.success(Unit)
    }

    /** Ends the conversation at the visitor's request. */
    suspend fun endConversation(chat: SalesIQChat): SalesIQResult<Unit> {
        val r = call { api.endConversation(screen, chat.convID) }
        val dto = r.getOrNull() ?: return (r as? SalesIQResult.Failure) ?: SalesIQResult.success(Unit)
        applyConversation(chat, dto)
        CursorUtility.syncConversation(chat)
        syncMessages(chat.chid)
        return SalesIQResult.success(Unit)
    }

    suspend fun sendTranscript(chat: SalesIQChat, email: String): SalesIQResult<Unit> {
        val r = call { api.sendTranscript(screen, chat.convID, TranscriptRequest(email)) }
        return if (r is SalesIQResult.Failure) r else SalesIQResult.success(Unit)
    }

    /** Reopens an ended conversation with a new question. */
    suspend fun reopen(chat: SalesIQChat, question: String?, messageId: String?): SalesIQResult<SalesIQChat> {
        val r = call { api.reopen(screen, chat.convID, ReopenRequest(question, messageId)) }
        val dto = r.getOrNull() ?: return (r as? SalesIQResult.Failure) ?: SalesIQResult.failure(IllegalStateException("empty answer"))
        chat.waitingTimerStartTime = 0L
        applyConversation(chat, dto)
        CursorUtility.syncConversation(chat)
        syncMessages(chat.chid)
        return SalesIQResult.success(chat)
    }

    suspend fun sendLogs(conversationId: String?, logs: List<String>): SalesIQResult<Unit> {
        val r = call { api.sendLogs(screen, conversationId, LogsRequest(logs)) }
        return if (r is SalesIQResult.Failure) r else SalesIQResult.success(Unit)
    }

    suspend fun markRead(chat: SalesIQChat): SalesIQResult<Unit> {
        CursorUtility.updateUnreadCount(chat.chid, 0)
        if (chat.convID == null) return SalesIQResult.success(Unit)
        val r = call { api.markRead(screen, chat.convID) }
        return if (r is SalesIQResult.Failure) r else SalesIQResult.success(Unit)
    }

    suspend fun sendTranslationConsent(visitorId: String?, language: String?, accepted: Boolean): SalesIQResult<Unit> {
        val r = call { api.sendTranslationConsent(screen, visitorId ?: LiveChatUtil.getVisitorId(), TranslationConsentRequest(language, accepted)) }
        return if (r is SalesIQResult.Failure) r else SalesIQResult.success(Unit)
    }

    suspend fun isFormEnabled(): SalesIQResult<Boolean> {
        val r = call { api.getFormConfiguration(screen) }
        return (r as? SalesIQResult.Failure) ?: SalesIQResult.success(r.getOrNull()?.enabled == true)
    }

    private fun toMessage(chat: SalesIQChat, dto: MessageDto, known: Message?): Message {
        val fromVisitor = dto.sender?.type == null || dto.sender.type == "visitor"
        val type = typeOf(dto.type)
        val attachment = dto.attachment?.let { a ->
            Message.Attachment(
                fileSize = a.size,
                fileName = a.name,
                localPath = known?.attachment?.localPath,
                dimension = if (a.width != null && a.height != null) Message.Attachment.Dimension(a.width, a.height) else known?.attachment?.dimension,
                fileType = a.contentType,
                contentType = a.contentType,
                url = a.url,
                rating = dto.rating,
            )
        } ?: dto.rating?.let { Message.Attachment(rating = it) }
        return Message(
            id = known?.id ?: dto.clientMessageId ?: ("s_" + dto.id),
            uniqueID = dto.id,
            chatId = chat.chid,
            conversationId = chat.convID,
            content = dto.text,
            type = type,
            status = Message.Status.Sent,
            sender = dto.sender?.id,
            senderName = dto.sender?.name,
            isFromVisitor = fromVisitor,
            serverTime = dto.time,
            clientTime = known?.clientTime ?: dto.time ?: LDChatConfig.getServerTime(),
            attachment = attachment,
            meta = if (dto.image != null || dto.options != null) Message.Meta(Message.Meta.DisplayCard(dto.text, dto.image), dto.options) else null,
            respondedMessage = dto.replyTo?.let { Message.RespondedMessage(null, it.id, it.text, it.senderName) } ?: known?.respondedMessage,
            extras = known?.extras,
            isEdited = dto.edited == true,
        )
    }

    companion object {
        @JvmStatic
        val instance: MessagesRepository by lazy { MessagesRepository() }

        @JvmStatic
        fun statusOf(status: String): Int = when (status) {
            "waiting" -> SalesIQChat.STATUS_WAITING
            "open" -> SalesIQChat.STATUS_OPEN
            "missed" -> SalesIQChat.STATUS_MISSED
            "ended" -> SalesIQChat.STATUS_CLOSED
            "triggered" -> SalesIQChat.STATUS_TRIGGERED
            "proactive" -> SalesIQChat.STATUS_PROACTIVE
            else -> SalesIQChat.STATUS_WAITING
        }

        @JvmStatic
        fun typeOf(type: String?): Message.Type = when (type) {
            "image" -> Message.Type.Image
            "video" -> Message.Type.Video
            "audio" -> Message.Type.Audio
            "file" -> Message.Type.File
            "info" -> Message.Type.InfoMessage
            "feedback" -> Message.Type.Feedback
            "request_log" -> Message.Type.RequestLog
            "widget_bot_file_upload" -> Message.Type.WidgetBotFileUpload
            "widget_selection" -> Message.Type.WidgetSelection
            else -> Message.Type.Text
        }

        /** A failed call's server error code, or null. */
        @JvmStatic
        fun errorCode(result: SalesIQResult<*>): Int? =
            ((result as? SalesIQResult.Failure)?.error as? SalesIQServerException)?.code ?: (result as? SalesIQResult.Failure)?.code
    }
}
