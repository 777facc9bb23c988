// Stand-in for the chat SDK's local store (not served): the visitor's chats and their messages,
// kept in memory for the process.
package com.zoho.livechat.android.provider

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object CursorUtility {
    private val lock = Any()
    private val chats = LinkedHashMap<String, SalesIQChat>()
    private val messages = HashMap<String, LinkedHashMap<String, Message>>()
    private val changeCount = MutableStateFlow(0L)

    /** Counts every change of a chat or a message, so a screen can reload on change. */
    @JvmStatic
    val changes: StateFlow<Long> get() = changeCount

    private fun changed() {
        changeCount.value = changeCount.value + 1
    }

    @JvmStatic
    fun getCurrentChatByChatId(chatId: String?): SalesIQChat? = synchronized(lock) {
        chatId?.let { chats[it] }
    }

    /** The chat of a conversation id. */
    @JvmStatic
    fun currentChat(conversationId: String?): SalesIQChat? = synchronized(lock) {
        conversationId?.let { id -> chats.values.firstOrNull { it.convID == id } }
    }

    @JvmStatic
    fun getChats(): List<SalesIQChat> = synchronized(lock) { chats.values.toList() }

    /** The visitor's most recent chat that is still open to messages, if any. */
    @JvmStatic
    fun getLatestActiveChat(): SalesIQChat? = synchronized(lock) {
        chats.values.filter { it.isActive }.maxByOrNull { it.lastMessageTime }
    }

    /** Stores the chat (or its changes) under its chat id. */
    @JvmStatic
    fun syncConversation(chat: SalesIQChat?) {
        chat?.chid ?: return
        synchronized(lock) { chats[chat.chid] = chat }
        changed()
    }

    /** Moves a chat and its messages from a temporary chat id to the server's. */
    @JvmStatic
    fun replaceChatId(oldChatId: String, chat: SalesIQChat) {
        synchronized(lock) {
            chats.remove(oldChatId)
            chats[chat.chid] = chat
            val moved = messages.remove(oldChatId)
            if (moved != null) {
                val target = messages.getOrPut(chat.chid) { LinkedHashMap() }
                moved.values.forEach { target[it.id] = it.copy(chatId = chat.chid, conversationId = chat.convID) }
            }
        }
        changed()
    }

    /** The auto-end timer of the chat has run out; the chat is kept as it is. */
    @JvmStatic
    fun endChatTimerAsync(chatId: String?) {
        getCurrentChatByChatId(chatId)?.let { syncConversation(it) }
    }

    @JvmStatic
    fun deleteChat(chatId: String?) {
        chatId ?: return
        synchronized(lock) {
            chats.remove(chatId)
            messages.remove(chatId)
        }
        changed()
    }

    @JvmStatic
    fun clear() {
        synchronized(lock) {
            chats.clear()
            messages.clear()
        }
        changed()
    }

    /** The chat's messages, oldest first. */
    @JvmStatic
    fun getMessages(chatId: String?): List<Message> = synchronized(lock) {
        chatId?.let { messages[it]?.values?.sortedBy { m -> m.sortTime } } ?: emptyList()
    }

    @JvmStatic
    fun getMessage(chatId: String?, id: String?): Message? = synchronized(lock) {
        if (chatId == null || id == null) null else messages[chatId]?.get(id)
    }

    @JvmStatic
    fun getMessageByUniqueId(chatId: String?, uniqueID: String?): Message? = synchronized(lock) {
        if (chatId == null || uniqueID == null) null else messages[chatId]?.values?.firstOrNull { it.uniqueID == uniqueID }
    }

    /** Adds the message, or replaces the one with its id or its server id. */
    @JvmStatic
    fun saveMessage(message: Message) {
        val chatId = message.chatId ?: return
        synchronized(lock) {
            val list = messages.getOrPut(chatId) { LinkedHashMap() }
            val existing = message.uniqueID?.let { uid -> list.values.firstOrNull { it.uniqueID == uid && it.id != message.id } }
            if (existing != null) list.remove(existing.id)
            list[message.id] = message
            chats[chatId]?.let { if (message.sortTime > it.lastMessageTime) it.lastMessageTime = message.sortTime }
        }
        changed()
    }

    @JvmStatic
    fun deleteMessage(chatId: String?, id: String?): Boolean {
        if (chatId == null || id == null) return false
        val removed = synchronized(lock) { messages[chatId]?.remove(id) }
        if (removed != null) changed()
        return removed != null
    }

    @JvmStatic
    fun updateUnreadCount(chatId: String?, count: Int) {
        val chat = getCurrentChatByChatId(chatId) ?: return
        chat.unreadCount = count
        syncConversation(chat)
    }

    /** Unread messages over all chats. */
    @JvmStatic
    fun getTotalUnreadCount(): Int = synchronized(lock) { chats.values.sumOf { it.unreadCount } }
}
