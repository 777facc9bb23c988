// Stand-in for the chat SDK's chat screen (not served), Kotlin part: what ChatFragment does in
// coroutines. Each function runs one of the SDK's own Kotlin handlers of this package where one
// exists (OnReceiveHandler, StartNewConversationTask, ShareFileTask, ...).
@file:JvmName("ChatFragmentCoreKt")

package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.Intent
import android.graphics.Canvas
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.domain.repositories.entities.DebugInfoData
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.common.ui.LoggerUtil
import com.zoho.livechat.android.modules.conversations.data.repositories.ConversationsRepository
import com.zoho.livechat.android.modules.conversations.domain.usecases.SaveDraftMessageUseCase
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.usecases.CancelMessageTransferProgressUseCase
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import com.zoho.livechat.android.modules.messages.ui.ChatViewModel
import com.zoho.livechat.android.modules.uts.ui.helpers.UtsHelper
import com.zoho.livechat.android.operation.SalesIQSync
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.DepartmentsUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import kotlin.jvm.internal.Ref

/** A broadcast of the chat ("receivelivechat") for this screen. */
fun handleBroadcast(fragment: ChatFragment, intent: Intent) {
    if (fragment.view == null) return
    fragment.viewLifecycleOwner.lifecycleScope.launch { OnReceiveHandler(intent, fragment).handle() }
}

/** Swiping a sent message to the right replies to it. */
fun swipeToReplyCallback(fragment: ChatFragment): ItemTouchHelper.Callback =
    object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {
        override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

        override fun getSwipeDirs(rv: RecyclerView, vh: RecyclerView.ViewHolder): Int {
            val message = fragment.messagesAdapter?.getItem(vh.bindingAdapterPosition)
            val open = fragment.salesIQChat?.isActive != false
            return if (message?.uniqueID != null && open && message.type != Message.Type.InfoMessage) ItemTouchHelper.RIGHT else 0
        }

        override fun getSwipeThreshold(vh: RecyclerView.ViewHolder): Float = 0.3f

        override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
            val position = vh.bindingAdapterPosition
            ReplyOnSwipeHandler(fragment).invoke(fragment.messagesAdapter?.getItem(position))
            // The row stays in the list: the helper lets go of it (detaching it clears the row's
            // swipe offset), then takes the list again for the next swipe.
            fragment.messageItemTouchHelper.attachToRecyclerView(null)
            fragment.messageItemTouchHelper.attachToRecyclerView(fragment.chatViewHolder.chatRecyclerView)
            fragment.messagesAdapter?.notifyItemChanged(position)
        }

        override fun onChildDraw(c: Canvas, rv: RecyclerView, vh: RecyclerView.ViewHolder, dX: Float, dY: Float, state: Int, active: Boolean) {
            super.onChildDraw(c, rv, vh, minOf(dX, vh.itemView.width / 4f), dY, state, active)
        }
    }

/** After the views exist: the list follows the messages, and the chat is fetched once. */
fun onChatViewCreated(fragment: ChatFragment) {
    val owner = fragment.viewLifecycleOwner
    owner.lifecycleScope.launch { attachMessageItemTouchHelper(fragment) }
    owner.lifecycleScope.launch {
        fragment.chatViewModel.messagesStateFlow.collect { list ->
            val atBottom = fragment.isListAtBottom
            val before = fragment.messagesAdapter.itemCount
            fragment.messagesAdapter.submit(list.orEmpty())
            val newest = list?.lastOrNull()
            if (atBottom || (newest?.isFromVisitor == true && list.size > before)) fragment.scrollToBottom()
            list?.let { fragment.handleHandOffToOperatorBanner(it) }
        }
    }
    owner.lifecycleScope.launch {
        fragment.chatViewModel.scrollToBottomRequests.collect { fragment.scrollToBottom() }
    }
    fragment.handleChat()
    fragment.handleAppStatus()
    fragment.salesIQChat?.let { chat ->
        if (chat.convID != null) {
            fragment.chatViewModel.syncMessagesTranscript(chat.convID, chat.visitorid, chat.chid, chat.rchatid,
                chat.status == SalesIQChat.STATUS_PROACTIVE, true, SyncMessagesTranscriptUseCase.MessageSyncType.Initial)
        }
    }
    if (fragment.arguments?.getString(ChatFragment.ARG_CHAT_ID) != null) {
        owner.lifecycleScope.launch { fragment.checkConversationAvailability() }
    }
    if (DepartmentsUtil.getDepartments().isEmpty()) {
        owner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { MessagesRepository.instance.loadSettings() }
            fragment.handleAppStatus()
            fragment.setActionButtonState()
        }
    }
}

fun onChatResumed(fragment: ChatFragment) {
    fragment.chatViewModel.startPolling()
    launchClearBadge(fragment)
}

/** Leaving the screen: polling stops and the draft is kept. */
fun onChatPaused(fragment: ChatFragment) {
    fragment.chatViewModel.stopPolling()
    val chat = fragment.salesIQChat ?: return
    chat.draft = fragment.chatViewHolder?.msgEditText?.text?.toString()
    CursorUtility.syncConversation(chat)
    MobilistenCoroutine.applicationScope.launch {
        SaveDraftMessageUseCase(ConversationsRepository.instance).invoke(chat.convID, chat.chid)
    }
}

/** The chat's unread count is cleared while it is on screen. */
fun launchClearBadge(fragment: ChatFragment) {
    if (fragment.salesIQChat == null || fragment.view == null) return
    fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.clearBadgeAndUnreadCount(Ref.IntRef()) }
}

/** Send on the keyboard or the button: the edited text, or a new message. */
fun submitInput(fragment: ChatFragment) {
    val holder = fragment.chatViewHolder ?: return
    val text = holder.msgEditText.text?.toString().orEmpty().trim()
    val editId = fragment.chatViewModel.editMessageId.value
    val editing = editId?.let { CursorUtility.getMessage(fragment.currentChatId, it) }
    if (editing != null) {
        if (text.isNotEmpty() && text != editing.content) fragment.chatViewModel.editMessage(editing, text)
        fragment.hideEditReplyLayout()
        holder.msgEditText.setText("")
        return
    }
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.sendValidatedMessage(null, text.isNotEmpty(), false, text, null)
    }
}

/** A new chat with the visitor's question: stored at once, then started on the server. */
fun launchNewChat(fragment: ChatFragment, question: String) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        if (DepartmentsUtil.getDepartments().isEmpty()) withContext(Dispatchers.IO) { MessagesRepository.instance.loadSettings() }
        val chat = SalesIQChat(SalesIQChat.TEMP_CHID, null, LiveChatUtil.getVisitorId(), SalesIQChat.STATUS_WAITING)
        // With several departments the visitor chooses one (handlePreChatForm); else the one there is.
        val choose = DepartmentsUtil.getDepartments().size > 1
        if (!choose) DepartmentsUtil.getDefaultDepartment()?.let {
            chat.deptid = it.id
            chat.departmentName = it.name
        }
        chat.question = question
        CursorUtility.deleteChat(SalesIQChat.TEMP_CHID)
        CursorUtility.syncConversation(chat)
        fragment.setChat(chat)
        val message = MessagesRepository.instance.newLocalMessage(chat, question)
        StartNewConversationTask(fragment, chat, message, true).run()
        if (choose && chat.deptid == null && chat.convID == null) {
            if (fragment.currentDialog?.isShowing != true) fragment.handlePreChatForm(chat.isTriggeredChat)
        } else if (chat.deptid == null && chat.convID == null) {
            // Without departments (the server could not be reached) the chat cannot start.
            CursorUtility.saveMessage(message.copy(status = Message.Status.Failure))
            MobilistenUtil.showToast("Could not reach the chat server")
        }
        fragment.handleChat()
    }
}

/** Starts the chat's conversation on the server; then the messages typed meanwhile are sent. */
fun launchStartConversation(fragment: ChatFragment, chat: SalesIQChat) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        val first = fragment.chatViewModel.getFirstMessage(null, chat.chid)
        val r = withContext(Dispatchers.IO) { MessagesRepository.instance.startConversation(chat, first) }
        when (r) {
            is SalesIQResult.Success -> {
                fragment.setChat(chat)
                fragment.chatViewModel.sendPendingMessages(chat.chid)
                fragment.handleChat()
                SalesIQSync.startBackgroundSync()
            }

            is SalesIQResult.Failure -> {
                first?.let { CursorUtility.saveMessage(it.copy(status = Message.Status.Failure)) }
                showChatTransferErrorToast(MessagesRepository.errorCode(r) ?: 0, fragment)
            }
        }
    }
}

/** A triggered chat without a conversation: the visitor's text starts it. */
fun launchStartWithQuestion(fragment: ChatFragment, chat: SalesIQChat, text: String) {
    val message = MessagesRepository.instance.newLocalMessage(chat, text)
    fragment.chatViewModel.addMessageAsync(message, true)
    chat.question = text
    fragment.startConversation(chat)
}

/** No operator is online: the question is left as a message and the chat shows as missed. */
fun launchOfflineRequest(fragment: ChatFragment, chatId: String?) {
    val chat = CursorUtility.getCurrentChatByChatId(chatId) ?: return
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        val r = ConversationsRepository.instance.leaveAsMissedConversation(null, chat.deptid, chat.departmentName, null, null, chat.question)
        if (r is SalesIQResult.Success) {
            fragment.setChat(chat)
            MobilistenUtil.showToast("Your message was left for our team")
        } else {
            MobilistenUtil.showToast("Could not leave the message")
        }
        fragment.handleChat()
    }
}

fun launchShareConfirmation(fragment: ChatFragment, fileName: String, mimeType: String?, stream: InputStream, size: Long) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        ChatFragmentShareConfirmation(fragment, mimeType, stream, fileName, size).run()
    }
}

/** The cancel of a message whose file is being sent: its transfer stops and the row shows it as not sent. */
fun launchCancelTransfer(fragment: ChatFragment, message: Message) {
    MobilistenCoroutine.applicationScope.launch(Dispatchers.IO) {
        val r = CancelMessageTransferProgressUseCase(MessagesRepository.instance).invoke(message.chatId, message.id)
        if (r is SalesIQResult.Failure) LiveChatUtil.log(r.error)
    }
}

fun launchShareFile(fragment: ChatFragment, stream: InputStream?, file: File?, mimeType: String?, size: Long, fileName: String?, messageTime: Long?, isVoiceNote: Boolean) {
    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        ShareFileTask(file, messageTime, stream, fileName, size, mimeType, fragment, isVoiceNote).run()
    }
}

fun launchFilePickerResult(fragment: ChatFragment, result: ActivityResult?) {
    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { fragment.handleFilePickerResult(result) }
}

fun launchTakePictureResult(fragment: ChatFragment, result: ActivityResult?) {
    fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.handleTakePictureResult(result) }
}

/** A tap on a feedback message: its rating, or the middle one, opens the rating dialog. */
fun launchRatingIconClick(fragment: ChatFragment, message: Message) {
    val rated = if (message.attachment?.rating != null) message
    else message.copy(attachment = (message.attachment ?: Message.Attachment()).copy(rating = fragment.salesIQChat?.rating ?: 3))
    fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.onRatingIconClick(rated) }
}

fun launchSendTranscript(fragment: ChatFragment, email: String) {
    val chat = fragment.salesIQChat ?: return
    MobilistenCoroutine.applicationScope.launch {
        val r = MessagesRepository.instance.sendTranscript(chat, email)
        ChatViewModel.broadcastSentMail(chat.chid, r is SalesIQResult.Success)
    }
}

/** Ends the chat at the visitor's request. */
fun launchEndChat(fragment: ChatFragment, chat: SalesIQChat) {
    MobilistenCoroutine.applicationScope.launch {
        val r = MessagesRepository.instance.endConversation(chat)
        if (r is SalesIQResult.Success) ChatViewModel.broadcastRefresh(chat.chid, true)
        else MobilistenUtil.showToast("Could not end the chat")
    }
}

/** Shows the triggered chat of the conversation (fetched first when not held yet). */
fun launchLoadTriggeredChat(fragment: ChatFragment, conversationId: String?) {
    conversationId ?: return
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        var chat = fragment.loadChatFromConversationId(conversationId)
        if (chat == null) {
            withContext(Dispatchers.IO) { MessagesRepository.instance.syncConversations() }
            chat = fragment.loadChatFromConversationId(conversationId)
        }
        if (chat != null) {
            chat.isTriggeredChat = true
            fragment.setChat(chat)
            fragment.handleChat()
        }
    }
}

/** While a bot's trigger is awaited the input is off; after the timeout it is on again. */
fun launchWaitForTrigger(fragment: ChatFragment) {
    val conversationId = fragment.currentConversationId
    val details = UtsHelper.getWaitingChatDetails(conversationId) ?: return
    val holder = fragment.chatViewHolder ?: return
    fragment.botTriggerWaitingJob?.cancel()
    holder.msgEditText.isEnabled = false
    holder.inputParentLayout.alpha = 0.5f
    fragment.botTriggerWaitingJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
        delay(UtsHelper.BOT_TRIGGER_WAITING_TIMEOUT)
        UtsHelper.removeWaitingChatDetails(conversationId)
        holder.msgEditText.isEnabled = true
        holder.inputParentLayout.alpha = 1.0f
        LoggerUtil.logDebugInfo(
            DebugInfoData.BotTriggerWaitingTimedOut(mapOf("bot_id" to details.botId, "bot_name" to details.botName, "conversation_id" to conversationId))
        )
    }
}
