/*
 * Starts a new conversation for the fragment's chat, or falls back to an offline request or the
 * pre-chat form. run() clears the input box, optionally stores the question, looks up the
 * department and then picks a route. The companion helper is the callback run after form
 * configuration syncs.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.DepartmentsUtil
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ktx.isNotNull

internal class StartNewConversationTask(private val fragment: ChatFragment, private val chat: SalesIQChat?, private val question: Message?, private val insertMessage: Boolean) {

    companion object {
        /**
         * Acts only when a cached form message exists: a single department starts the conversation
         * directly, otherwise the pre-chat form is shown.
         */
        fun startConversationIfFormReady(chat: SalesIQChat, fragment: ChatFragment){
            if (SalesIQCache.getCurrentSalesIQFormMessage().isNotNull()) {
                if (LiveChatUtil.hasOnlySingleDepartment(fragment.salesIQChat?.convID, SalesIQCache.getCurrentSalesIQFormMessage())) {
                    fragment.startConversation(chat)
                } else {
                    fragment.handlePreChatForm(chat.isTriggeredChat)
                }
            }
        }
    }

    suspend fun run() {
        val chatViewHolder = fragment.chatViewHolder
        // Clearing happens before the null check, so the input is emptied even when chat is null.
        chatViewHolder.msgEditText.setText("")
        if (!chat.isNotNull()) return
        var question = question
        if (insertMessage && question != null) {
            fragment.chatViewModel.addMessage(question)
        }
        val department = DepartmentsUtil.getDepartmentEntity(chat.deptid)

        // Without a supplied question, the chat's first stored message is used.
        if (question == null) {
            question = fragment.chatViewModel.getFirstMessage(null, chat.chid)
        }

        // An unavailable department with a positive waiting time becomes an offline request, and
        // this is checked before the question is.
        if (department.isNotNull() && department?.isAvailable == false && LiveChatUtil.getChatWaitingTime() > 0) {
            LiveChatUtil.setFormContextCompleted()
            fragment.makeOfflineRequest(chat.chid)
            return
        }

        if (!question.isNotNull()) return

        // With no department, this shows the form if one is cached, or else syncs the
        // configuration when forms are enabled. Either way it returns without starting.
        if (chat.deptid == null) {
            if (SalesIQCache.getCurrentSalesIQFormMessage().isNotNull()) {
                fragment.handlePreChatForm(chat.isTriggeredChat)
            } else if (LiveChatUtil.isFormEnabled()) {
                LiveChatUtil.syncFormConfiguration {
                    startConversationIfFormReady(chat, fragment)
                }
            }
            return
        }

        // Starts only if the last message did not fail. A null last message also passes.
        if (fragment.chatViewModel.getLastMessage(null, chat.chid)?.status != Message.Status.Failure) {
            LiveChatUtil.setFormContextCompleted()
            fragment.startConversation(chat)
        }
    }
}
