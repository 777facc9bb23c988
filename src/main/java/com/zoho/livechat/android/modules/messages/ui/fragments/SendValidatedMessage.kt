/*
 * Finishes a send once validation has run. It reports the outcome to the optional callback and
 * shows the error toast when the input is invalid. Otherwise it clears the chat draft and the
 * input field, then sends the text as a form reply or as a plain message. For a form message where
 * LiveChatUtil.hasOnlyDepartmentsSuggestions holds for the cached form message and the chat has a
 * non-empty department, the typed text is added locally first. The department name is then sent in
 * its place, with that local message's id.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.toLongOr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles sending a validated message after checking its validity and processing its content.
 */
internal suspend fun ChatFragment.sendValidatedMessage(onMessageValidationFinished: ((Boolean) -> Unit)?,
                                                       isValid:Boolean,
                                                       isFormMessage:Boolean,
                                                       enteredMessage:String?,
                                                       errorText: String?){
    var messageText: String? = enteredMessage
    // The callback fires before the validity check, so it runs for both valid and invalid input.
    onMessageValidationFinished?.invoke(isValid)
    if (!isValid) {
        errorText?.let { MobilistenUtil.showToast(it) }
        return
    }
    salesIQChat?.draft = ""
    var isNormalMessage: Boolean = true
    var formMessageId: Long? = null
    if (isFormMessage && LiveChatUtil.hasOnlyDepartmentsSuggestions(SalesIQCache.getCurrentSalesIQFormMessage())) {
        if (salesIQChat?.departmentName.isNotNull() && salesIQChat?.departmentName?.isNotEmpty() == true) {
            getNewMessageInstance(salesIQChat, messageText)
                ?.also {
                    // An id that cannot be parsed becomes -1 instead of throwing.
                    formMessageId = it.id.toLongOr(-1L)
                    chatViewModel.addMessageAsync(it, getFirstCompletelyVisibleItemPosition() == 0)
                }
            messageText = salesIQChat?.departmentName
            isNormalMessage = false
        }
    }
    // The sync runs on the IO dispatcher and completes before the field is cleared and the message
    // is sent.
    withContext(Dispatchers.IO) {
        syncChatConversation()
    }
    chatViewHolder.msgEditText.setText("")
    if (messageText != null) {
        if (isFormMessage) {
            sendFormMessage(messageText, isNormalMessage, formMessageId)
        } else {
            sendMessage(messageText)
        }
    }
}
