// Stand-in for the chat SDK's chat screen view model (not served): the message list of the open
// conversation and the actions on it.
package com.zoho.livechat.android.modules.messages.ui

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.livechat.android.config.LDChatConfig
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.UploadFileType
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.provider.MobilistenInitProvider
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ChatViewModel : ViewModel() {

    private val repository = MessagesRepository.instance
    private val syncMessagesTranscript = SyncMessagesTranscriptUseCase(repository)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var pollingJob: Job? = null
    private var initialTranscriptCallCompleted = false

    var conversationId: String? = null
        private set
    var chatId: String? = null
        private set

    /** The open chat's messages, oldest first; null before a chat is chosen. */
    val messagesStateFlow = MutableStateFlow<List<Message>?>(null)

    /** The unique id of the message the visitor replies to, or null. */
    val replyMessageUId = MutableStateFlow<String?>(null)

    /** The id of the visitor's message being edited, or null. */
    val editMessageId = MutableStateFlow<String?>(null)

    private val scrollRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 8)

    /** Emits when the list should scroll to its newest message. */
    val scrollToBottomRequests: SharedFlow<Unit> get() = scrollRequests

    init {
        scope.launch { CursorUtility.changes.collect { refresh() } }
    }

    /** Shows the chat of these ids (a conversation id wins when both match different chats). */
    fun setAndRefreshCurrentConversationData(conversationId: String?, chatId: String?) {
        val chat = CursorUtility.currentChat(conversationId) ?: CursorUtility.getCurrentChatByChatId(chatId)
        this.conversationId = chat?.convID ?: conversationId
        this.chatId = chat?.chid ?: chatId
        refresh()
    }

    /** Reads the list again from the store; the newest message is marked as the last. */
    fun refresh() {
        val id = chatId ?: return
        val list = CursorUtility.getMessages(id)
        messagesStateFlow.value = list.mapIndexed { i, m -> if (i == list.lastIndex) m.copy(isLastMessage = true) else m }
    }

    private fun chat(): SalesIQChat? = CursorUtility.currentChat(conversationId) ?: CursorUtility.getCurrentChatByChatId(chatId)

    suspend fun addMessage(message: Message) {
        CursorUtility.saveMessage(message)
    }

    fun addMessageAsync(message: Message, scrollToBottom: Boolean) {
        CursorUtility.saveMessage(message)
        if (scrollToBottom) scrollRequests.tryEmit(Unit)
    }

    private fun messagesOf(conversationId: String?, chatId: String?): List<Message> {
        val chat = CursorUtility.currentChat(conversationId) ?: CursorUtility.getCurrentChatByChatId(chatId)
        return CursorUtility.getMessages(chat?.chid ?: chatId)
    }

    suspend fun getFirstMessage(conversationId: String?, chatId: String?): Message? = messagesOf(conversationId, chatId).firstOrNull()

    suspend fun getLastMessage(conversationId: String?, chatId: String?): Message? = messagesOf(conversationId, chatId).lastOrNull()

    /** Removes a message held only here (not sent, or failed). */
    @JvmOverloads
    fun deleteMessage(chatId: String?, id: String?, isFailedMessage: Boolean = false) {
        CursorUtility.deleteMessage(chatId, id)
    }

    /** Deletes a sent message on the server and then here; a failure is shown as a toast. */
    fun deleteMessageFromRemote(conversationId: String?, uniqueID: String?) {
        scope.launch {
            val r = withContext(Dispatchers.IO) { repository.deleteMessageFromRemote(conversationId, uniqueID) }
            if (r is SalesIQResult.Failure) MobilistenUtil.showToast(r.error.message ?: "Could not delete the message")
        }
    }

    /** Rating is possible for a week after the chat's last message. */
    suspend fun isFeedbackExpired(): Boolean {
        val chat = chat() ?: return true
        return chat.lastMessageTime > 0 && LDChatConfig.getServerTime() - chat.lastMessageTime > FEEDBACK_WINDOW_MILLIS
    }

    fun isInitialTranscriptCallCompleted(): Boolean = initialTranscriptCallCompleted

    fun resetMessageActionState() {
        replyMessageUId.value = null
        editMessageId.value = null
    }

    /** Sends the device logs the operator asked for, then notes it in the chat. */
    fun sendLog(visitorId: String?, conversationId: String?, chatId: String?, logs: List<String>) {
        scope.launch {
            val r = withContext(Dispatchers.IO) { repository.sendLogs(conversationId, logs) }
            if (r is SalesIQResult.Success) withContext(Dispatchers.IO) { repository.syncMessages(chatId) }
            else MobilistenUtil.showToast("Could not send the logs")
        }
    }

    /**
     * Adds a message of the visitor to the chat and sends it: [text] for a text message, [file]
     * for an attachment. The message in reply ([replyMessageUId]) is attached to it. A chat
     * without a conversation yet keeps the message until the conversation starts.
     */
    @JvmOverloads
    fun sendMessage(
        conversationId: String?,
        chatId: String?,
        visitorId: String?,
        recipientType: String? = null,
        type: Message.Type = Message.Type.Text,
        messageTime: String? = null,
        localAttachmentDetail: Message.Attachment? = null,
        extras: Message.Extras? = null,
        text: String? = null,
        file: File? = null,
        isForShare: Boolean = false,
    ) {
        val chat = CursorUtility.currentChat(conversationId) ?: CursorUtility.getCurrentChatByChatId(chatId) ?: return
        val replyTo = replyMessageUId.value?.let { CursorUtility.getMessageByUniqueId(chat.chid, it) }
        val message = repository.newLocalMessage(chat, text, type).copy(
            clientTime = messageTime?.toLongOrNull() ?: LDChatConfig.getServerTime(),
            status = if (file != null) Message.Status.Uploading else Message.Status.Sending,
            attachment = localAttachmentDetail,
            extras = extras,
            respondedMessage = replyTo?.let { Message.RespondedMessage(it.id, it.uniqueID, it.content ?: it.attachment?.fileName, it.senderName, it.type) },
        )
        resetMessageActionState()
        CursorUtility.saveMessage(message)
        scrollRequests.tryEmit(Unit)
        if (chat.convID == null) return
        scope.launch { send(message, file) }
    }

    private suspend fun send(message: Message, file: File?) {
        withContext(Dispatchers.IO) {
            if (file != null) repository.uploadFile(message, file, message.extras?.uploadFileType ?: UploadFileType.Attachment)
            else repository.sendText(message)
        }
    }

    /** Sends a failed message again. */
    fun retry(message: Message) {
        val file = message.attachment?.localPath?.let { File(it) }?.takeIf { it.exists() }
        val again = message.copy(status = if (file != null) Message.Status.Uploading else Message.Status.Sending)
        CursorUtility.saveMessage(again)
        if (chat()?.convID == null) return
        scope.launch { send(again, file) }
    }

    /** Sends the visitor's messages that waited for the conversation to start. */
    fun sendPendingMessages(chatId: String?) {
        val pending = CursorUtility.getMessages(chatId).filter { it.isFromVisitor && it.uniqueID == null && it.status != Message.Status.Failure }
        scope.launch {
            pending.forEach { m -> send(m, m.attachment?.localPath?.let { File(it) }?.takeIf { it.exists() && m.type.isAttachment }) }
        }
    }

    /** Changes the text of the visitor's sent message. */
    fun editMessage(message: Message, text: String) {
        resetMessageActionState()
        scope.launch {
            val r = withContext(Dispatchers.IO) { repository.editMessage(message, text) }
            if (r is SalesIQResult.Failure) MobilistenUtil.showToast("Could not edit the message")
        }
    }

    suspend fun updateUnreadCount(chatId: String?, count: Int) {
        CursorUtility.updateUnreadCount(chatId, count)
        val chat = CursorUtility.getCurrentChatByChatId(chatId) ?: return
        if (count == 0) scope.launch(Dispatchers.IO) { repository.markRead(chat) }
    }

    /** Fetches the chat's new messages; the list follows through the store. */
    fun syncMessagesTranscript(
        conversationId: String?,
        visitorId: String?,
        chatId: String?,
        rChatId: String?,
        isTriggerred: Boolean,
        initialTranscriptCall: Boolean,
        messageSyncType: SyncMessagesTranscriptUseCase.MessageSyncType,
    ) {
        scope.launch {
            val before = CursorUtility.getCurrentChatByChatId(chatId)?.status
            val r = withContext(Dispatchers.IO) { syncMessagesTranscript(chatId, messageSyncType) }
            if (initialTranscriptCall && r is SalesIQResult.Success) initialTranscriptCallCompleted = true
            val after = CursorUtility.getCurrentChatByChatId(chatId)?.status
            if (r is SalesIQResult.Success && ((r.data ?: 0) > 0 || before != after)) {
                broadcastRefresh(chatId, before != after && after == SalesIQChat.STATUS_CLOSED)
            }
        }
    }

    /** Checks the open chat for new messages every [intervalMillis] until [stopPolling]. */
    fun startPolling(intervalMillis: Long = POLL_INTERVAL_MILLIS) {
        if (pollingJob?.isActive == true) return
        pollingJob = scope.launch {
            while (isActive) {
                delay(intervalMillis)
                val chat = chat() ?: continue
                if (chat.convID == null || !chat.isActive) continue
                syncMessagesTranscript(chat.convID, chat.visitorid, chat.chid, chat.rchatid, false, false,
                    SyncMessagesTranscriptUseCase.MessageSyncType.Polling)
            }
        }
    }

    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        const val POLL_INTERVAL_MILLIS = 2000L
        private const val FEEDBACK_WINDOW_MILLIS = 7L * 24 * 60 * 60 * 1000

        /** Tells the chat screen ("receivelivechat") that the chat changed. */
        @JvmStatic
        fun broadcastRefresh(chatId: String?, ended: Boolean) {
            val app = MobilistenInitProvider.application() ?: return
            val intent = Intent("receivelivechat").putExtra("message", "refreshchat").putExtra("chid", chatId)
            if (ended) intent.putExtra("endchat", true)
            LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
            LiveChatUtil.log("refreshchat $chatId")
        }

        /** Tells the chat screen whether the transcript was emailed. */
        @JvmStatic
        fun broadcastSentMail(chatId: String?, sent: Boolean) {
            val app = MobilistenInitProvider.application() ?: return
            LocalBroadcastManager.getInstance(app).sendBroadcast(
                Intent("receivelivechat").putExtra("message", "refreshchat").putExtra("chid", chatId).putExtra("sentmail", sent)
            )
        }
    }
}
