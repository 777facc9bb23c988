// Stand-in for the chat SDK's conversations repository (not served): starting, joining and
// leaving conversations, drafts, through the local store and the chat server.
package com.zoho.livechat.android.modules.conversations.data.repositories

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.entities.LeaveMessageResponse
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.usecases.GetFlowMessageUseCase
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.LiveChatUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class ConversationsRepository private constructor() : BaseConversationsRepository {
    private val messages = MessagesRepository.instance
    private val joinedConversationIds = ConcurrentHashMap.newKeySet<String>()

    override fun getLatestConversationTime(conversationId: String?): SalesIQResult<Long> =
        SalesIQResult.success(CursorUtility.currentChat(conversationId)?.lastMessageTime ?: 0L)

    override fun updateLatestConversationTime(conversationId: String?, latestMsgTime: Long): SalesIQResult<Unit> {
        val chat = CursorUtility.currentChat(conversationId) ?: return SalesIQResult.failure(IllegalArgumentException("no such conversation"))
        chat.lastMessageTime = latestMsgTime
        CursorUtility.syncConversation(chat)
        return SalesIQResult.success(Unit)
    }

    override fun getFlowMessage(conversationId: String?, type: GetFlowMessageUseCase.Type?): SalesIQResult<String> =
        SalesIQResult.success(
            when (type) {
                GetFlowMessageUseCase.Type.Missed -> "Sorry, no one could answer. We will get back to you."
                GetFlowMessageUseCase.Type.Ended -> "The chat has ended."
                else -> "Please wait, an operator will be with you shortly."
            }
        )

    override fun clearCachedJoinedConversationIds(): SalesIQResult<Unit> {
        joinedConversationIds.clear()
        return SalesIQResult.success(Unit)
    }

    /** Starts the conversation of the chat with session id [chatSessionId] (held in the store). */
    override suspend fun startConversation(
        departmentId: String?, departmentName: String?, message: String?, isAvatarMsg: Boolean, isBotAvatar: Boolean,
        conversationId: String?, chatSessionId: String?, question: String?): SalesIQResult<Unit> = run {
        val chat = CursorUtility.getCurrentChatByChatId(chatSessionId) ?: SalesIQChat(chatSessionId ?: SalesIQChat.TEMP_CHID, null, LiveChatUtil.getVisitorId(), SalesIQChat.STATUS_WAITING)
        chat.deptid = departmentId ?: chat.deptid
        chat.departmentName = departmentName ?: chat.departmentName
        chat.question = question ?: message
        val first = CursorUtility.getMessages(chat.chid).firstOrNull()
        when (val r = withContext(Dispatchers.IO) { messages.startConversation(chat, first) }) {
            is SalesIQResult.Success -> SalesIQResult.success(Unit)
            is SalesIQResult.Failure -> r
        }
    }

    override suspend fun joinConversation(conversationId: String?, chatSessionId: String?): SalesIQResult<Unit> = run {
        val chat = CursorUtility.currentChat(conversationId) ?: CursorUtility.getCurrentChatByChatId(chatSessionId)
        if (chat == null) SalesIQResult.failure(IllegalArgumentException("no such conversation"))
        else {
            conversationId?.let { joinedConversationIds.add(it) }
            when (val r = withContext(Dispatchers.IO) { messages.syncMessages(chat.chid) }) {
                is SalesIQResult.Success -> SalesIQResult.success(Unit)
                is SalesIQResult.Failure -> r
            }
        }
    }

    override suspend fun updateConversation(conversationId: String?, conversationStatus: Int?): SalesIQResult<Unit> = run {
        val chat = CursorUtility.currentChat(conversationId)
        if (chat == null || conversationStatus == null) SalesIQResult.failure(IllegalArgumentException("no such conversation"))
        else {
            chat.status = conversationStatus
            CursorUtility.syncConversation(chat)
            SalesIQResult.success(Unit)
        }
    }

    /** Leaves the question as a message while no operator is online: a missed conversation. */
    override suspend fun leaveAsMissedConversation(
        email: String?, departmentId: String?, departmentName: String?, visitorName: String?, email1: String?, question: String?): SalesIQResult<LeaveMessageResponse> = run {
        val chat = CursorUtility.getCurrentChatByChatId(SalesIQChat.TEMP_CHID)
            ?: SalesIQChat(SalesIQChat.TEMP_CHID, null, LiveChatUtil.getVisitorId(), SalesIQChat.STATUS_WAITING)
        chat.deptid = departmentId
        chat.departmentName = departmentName
        chat.question = question
        val first = CursorUtility.getMessages(chat.chid).firstOrNull()
        when (val r = withContext(Dispatchers.IO) { messages.startConversation(chat, first, offline = true) }) {
            is SalesIQResult.Success -> SalesIQResult.success(LeaveMessageResponse(chat.convID, chat.chid))
            is SalesIQResult.Failure -> r
        }
    }

    /** Keeps the chat's draft (what the visitor typed and did not send) for the next visit. */
    override suspend fun saveDraftMessage(conversationId: String?, chatId: String?): SalesIQResult<Unit> = run {
        val chat = CursorUtility.getCurrentChatByChatId(chatId) ?: CursorUtility.currentChat(conversationId)
        if (chat == null) SalesIQResult.failure(IllegalArgumentException("no such chat"))
        else {
            LiveChatUtil.setPreference("draft_" + chat.chid, chat.draft?.takeIf { it.isNotEmpty() })
            CursorUtility.syncConversation(chat)
            SalesIQResult.success(Unit)
        }
    }

    override suspend fun loadDraftWithAvailableInputData(conversationId: String?): SalesIQResult<Unit> = run {
        val chat = CursorUtility.currentChat(conversationId)
        if (chat == null) SalesIQResult.failure(IllegalArgumentException("no such conversation"))
        else {
            LiveChatUtil.getPreference("draft_" + chat.chid)?.let { chat.draft = it }
            SalesIQResult.success(Unit)
        }
    }

    override suspend fun clearConversationsExcept(preservedIds: List<String>?): SalesIQResult<Boolean> = run {
        val keep = preservedIds.orEmpty().toSet()
        var removed = false
        CursorUtility.getChats().filter { it.convID !in keep && it.chid !in keep }.forEach {
            CursorUtility.deleteChat(it.chid)
            removed = true
        }
        SalesIQResult.success(removed)
    }

    companion object {
        @JvmStatic
        val instance: ConversationsRepository by lazy { ConversationsRepository() }
    }
}
