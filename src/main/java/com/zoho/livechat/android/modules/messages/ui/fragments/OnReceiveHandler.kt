/*
 * Routes one local broadcast to updates on a ChatFragment, picking the action from the intent's
 * "message" extra. The main path, "refreshchat", reloads the fragment's salesIQChat from the local
 * store on Dispatchers.IO by chat id or conversation id. It then pushes the ids to the view model
 * and adapter and runs at most one of the end-chat, email-result, waiting-timer or
 * connected-banner branches. Other messages drive triggered-chat loading, end-chat timers, the
 * typing subtitle, transcript sync after a reconnection and the no-internet banner. Every branch
 * reads and writes shared fragment state (salesIQChat, currentChatId, timers, views), so the order
 * of reloads within a branch decides which chat the later steps see.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.content.DialogInterface
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zoho.livechat.android.R
import com.zoho.livechat.android.ZohoLiveChat
import com.zoho.livechat.android.api.GDPRTranslationConsent
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.ui.dialogs.MobilistenAlertDialog
import com.zoho.livechat.android.modules.conversations.data.local.WaitingChatDetails
import com.zoho.livechat.android.modules.messages.domain.usecases.SyncMessagesTranscriptUseCase
import com.zoho.livechat.android.modules.uts.ui.helpers.UtsHelper
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ResourceUtil
import com.zoho.salesiqembed.ktx.isNotNull
import com.zoho.salesiqembed.ktx.setSubTitleWithTypeface
import com.zoho.salesiqembed.ktx.toIntOrZero
import com.zoho.salesiqembed.ktx.toLongOrZero
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Wraps one received broadcast intent and the ChatFragment it updates; all work happens in handle,
 * which reads intent extras and changes the fragment's fields and views.
 */
internal class OnReceiveHandler(
    private val intent: Intent,
    private val fragment: ChatFragment,
) {

    /**
     * Suspends because store lookups switch to Dispatchers.IO; after each withContext the code
     * resumes on the caller's dispatcher, where the fragment views are touched. Branches are
     * checked in order, so messages tested after the STATUS_CLOSED check are ignored for a closed
     * chat, while earlier ones still run.
     */
    suspend fun handle() {
        val message = intent.getStringExtra("message")
        // Only this message is matched case-insensitively; the other messages must match exactly.
        if (message != null && message.equals("refreshchat", ignoreCase = true)) {
            val chatId = intent.getStringExtra("chid")
            val conversationId = intent.getStringExtra("conversation_id")

            // Taken before any reload so that, further down, a status change caused by the reload
            // can trigger a full adapter redraw.
            val oldStatus = fragment.salesIQChat?.status

            // Either id is enough to go on; when both are null the refresh does nothing.
            if (chatId.isNotNull() || conversationId.isNotNull()) {
                // Refresh when the broadcast chid equals the current chat id. It also refreshes
                // when no chat id is set yet, the shown chat is a placeholder ("temp_chid") or
                // triggered chat, and no form context has started. Example: currentChatId null and
                // salesIQChat.chid "temp_chid" gives true.
                val refreshChat = (fragment.currentChatId.isNotNull()
                        && fragment.currentChatId == chatId) || (
                        fragment.currentChatId == null && ((fragment.salesIQChat?.chid?.equals("temp_chid", ignoreCase = true) == true || fragment.salesIQChat?.isTriggeredChat == true) && !LiveChatUtil.isFormContextStarted())
                        )
                // Email-result broadcasts skip this reload and only reach the toast branch below.
                if (refreshChat && !intent.hasExtra("sentmail")) {
                    withContext(Dispatchers.IO) {
                        // The let keeps the existing salesIQChat when the lookup returns null, so
                        // a miss never clears the shown chat.
                        CursorUtility.getCurrentChatByChatId(chatId)
                    }?.let { fragment.salesIQChat = it }
                    // Set from the broadcast chid even when the lookup found nothing; only while
                    // the screen shows (a paused screen's chat is fetched in the background).
                    if (fragment.isResumed) LiveChatUtil.setCurrentChatID(chatId)
                    // currentChatId is only overwritten with a non-null chid, so a chat without
                    // chid keeps the previous id.
                    if (fragment.salesIQChat.isNotNull()) {
                        if (fragment.salesIQChat?.chid.isNotNull()) {
                            fragment.currentChatId = fragment.salesIQChat?.chid
                        }
                    }
                }
                // Second reload path keyed by conversation id: runs when the id is non-empty and
                // equals either the tracked conversation id or the loaded chat's convID.
                if (!conversationId.isNullOrEmpty() && ((fragment.currentConversationId.isNotNull()
                        && fragment.currentConversationId == conversationId) || (
                        fragment.salesIQChat.isNotNull()
                                && fragment.salesIQChat?.convID == conversationId))) {
                    withContext(Dispatchers.IO) {
                        CursorUtility.currentChat(conversationId)
                    }?.let { fragment.salesIQChat = it }
                    if (fragment.salesIQChat.isNotNull()) {
                        if (fragment.salesIQChat?.chid.isNotNull()) {
                            fragment.currentChatId = fragment.salesIQChat?.chid
                        }
                    }
                }

                // Reloads once more by chid when the broadcast chid now equals the chat's chid,
                // then updates the title from the fresh chat.
                if (fragment.salesIQChat.isNotNull() && chatId == fragment.salesIQChat?.chid) {
                    withContext(Dispatchers.IO) {
                        CursorUtility.getCurrentChatByChatId(chatId)
                    }?.let { fragment.salesIQChat = it }
                    fragment.setTitle()
                }

                // Hands the ids to the view model and the chat to the adapter. A full redraw
                // happens only on a status change, e.g. oldStatus open and the reloaded chat
                // closed.
                if (fragment.salesIQChat.isNotNull()) {
                    fragment.chatViewModel.setAndRefreshCurrentConversationData(fragment.salesIQChat!!.convID, fragment.salesIQChat!!.chid)
                    fragment.messagesAdapter?.setSalesIQChat(fragment.salesIQChat)
                    val currentStatus = fragment.salesIQChat?.status
                    if (oldStatus != currentStatus) {
                        fragment.messagesAdapter?.notifyDataSetChanged()
                    }
                }
                // The branches below are exclusive and checked by priority: endchat, then
                // sentmail, then StartWaitingTimer, then EndWaitingTimer or banner, else a plain
                // handleChat.
                if (fragment.salesIQChat.isNotNull() && chatId == fragment.salesIQChat?.chid) {
                    // Ending a chat clears message actions, hides the timer row and cancels all
                    // three timers before handleChat redraws the input for the ended state.
                    if (intent.hasExtra("endchat")) {
                        fragment.chatViewModel.resetMessageActionState()
                        fragment.chatViewHolder.timerLayout.visibility = View.GONE
                        fragment.waitingTimer?.cancel()
                        fragment.endChatTimer?.cancel()
                        fragment.queueTimer?.cancel()
                        LiveChatUtil.hideKeyboard(fragment.chatViewHolder.msgEditText)
                        fragment.handleChat()
                        fragment.messagesAdapter?.notifyDataSetChanged()
                        fragment.scrollToBottom()
                    } else if (intent.hasExtra("sentmail")) {
                        // The boolean value picks the toast; the extra's presence was already
                        // checked, so false here means a reported failure.
                        if (intent.getBooleanExtra("sentmail", false)) {
                            Toast.makeText(fragment.context, R.string.livechat_messages_email_success, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(fragment.context, R.string.livechat_messages_email_failure, Toast.LENGTH_SHORT).show()
                        }
                        fragment.refreshChatList()
                    } else if (intent.hasExtra("StartWaitingTimer")) {
                        fragment.salesIQChat?.let {
                            // The waiting countdown starts only when both the chat's start time
                            // and the configured waiting time are above zero. Otherwise the queue
                            // view is hidden and its timer cancelled, but only if the chat cannot
                            // show a queue.
                            if (it.waitingTimerStartTime > 0 && LiveChatUtil.getChatWaitingTime() > 0) {
                                fragment.handleWaitingTimer(it.waitingTimerStartTime, LiveChatUtil.getChatWaitingTime())
                            } else {
                                if (!it.canShowQueue()) {
                                    fragment.chatViewHolder.queueParent.visibility = View.GONE
                                    fragment.queueTimer?.cancel()
                                }
                            }
                        }
                        fragment.handleChat()
                    } else if (intent.hasExtra("EndWaitingTimer") || intent.hasExtra("show_connected_to_banner")) {
                        if (intent.hasExtra("EndWaitingTimer")) {
                            fragment.waitingTimer?.cancel()
                        }
                        fragment.handleChat()
                        // The banner needs both the flag and a non-null attender name;
                        // EndWaitingTimer alone only cancels the timer and reruns handleChat.
                        if (intent.hasExtra("show_connected_to_banner") && intent.getStringExtra("attender_name").isNotNull()) {
                            fragment.handleConnectedToBannerVisibility(true, intent.getStringExtra("attender_name"))
                        }
                    } else {
                        fragment.handleChat()
                    }
                    // Runs after whichever branch above was taken, so a translation consent prompt
                    // can accompany any matched refresh.
                    if (intent.getBooleanExtra("istranslated", false)) {
                        val lang = intent.getStringExtra("lang")
                        // This local name shadows the outer message string inside this block.
                        val message = SpannableString(fragment.getString(R.string.livechat_gdpr_googletranslate_concent))
                        val learnMoreText = fragment.getString(R.string.livechat_gdpr_learnmore)
                        val gdprPrivacyPolicyUrl = LiveChatUtil.getGoogleTranslateConsentPolicyUrl()
                        // With a policy URL, " learnMore" is appended and made clickable and
                        // accent-coloured. Both spans start at message.length + 1 to skip the
                        // space, e.g. a 10-character message gives spans from 11 to the end.
                        if (!TextUtils.isEmpty(gdprPrivacyPolicyUrl)) {
                            val spannableString = SpannableString("$message $learnMoreText")
                            spannableString.setSpan(PolicyClickableSpan(gdprPrivacyPolicyUrl, fragment), message.length + 1, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spannableString.setSpan(ForegroundColorSpan(ResourceUtil.fetchAccentColor(fragment.activity)), message.length + 1, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            // Accept and decline callbacks forward the received lang to the
                            // consent helpers below; the decline button uses the red colour
                            // attribute.
                            MobilistenAlertDialog.display(fragment.activity, fragment.getString(R.string.livechat_gdpr_googletranslate_concent_title), spannableString, fragment.getString(R.string.livechat_gdpr_chatconsent_accept), { dialog, which -> acceptTranslateConsent(fragment, lang, dialog, which) }, null, fragment.getString(R.string.livechat_gdpr_chatconsent_decline), { dialog, which -> declineTranslateConsent(fragment, lang, dialog, which) }, ResourceUtil.getColorAttribute(fragment.activity, R.attr.siq_chillie_red), null, null, false, false)
                        } else {
                            MobilistenAlertDialog.display(fragment.activity, fragment.getString(R.string.livechat_gdpr_googletranslate_concent_title), message, fragment.getString(R.string.livechat_gdpr_chatconsent_accept), { dialog, which -> acceptTranslateConsent(fragment, lang, dialog, which) }, null, fragment.getString(R.string.livechat_gdpr_chatconsent_decline), { dialog, which -> declineTranslateConsent(fragment, lang, dialog, which) }, ResourceUtil.getColorAttribute(fragment.activity, R.attr.siq_chillie_red), null, null, false, false)
                        }
                    }
                } else if (intent.hasExtra("offlinecase")) {
                    fragment.salesIQChat = LiveChatUtil.getChat(chatId)
                    fragment.handleChat()
                }
            }
        } else if (message.isNotNull() && message == "refreshchatlist") {
            // Rebuilds the list and bottom input area; runs even for closed chats because it
            // precedes the closed-status check.
            fragment.refreshChatList()
            fragment.handleBottomView()
        } else if (message == "appstatus") {
            fragment.handleAppStatus()
        } else if (message != null && message.equals("triggered_chat")) {
            // bot_id is compared against the stored waiting details to decide whether this trigger
            // is the one the fragment waits for.
            val botAnonId = intent.getStringExtra("bot_id")
            val botName = intent.getStringExtra("bot_name")
            val isIntelligentTrigger = intent.getBooleanExtra("is_intelligent_trigger", false)
            LiveChatUtil.log("AnnonId 1 ChatFragment received $botAnonId ${UtsHelper.getWaitingChatDetails(fragment.currentConversationId)} ${intent.getBooleanExtra("has_to_wait", false)}")
            // A waiting trigger is recorded under the current conversation id, and the fragment
            // then waits for it instead of loading now.
            if (intent.getBooleanExtra("has_to_wait", false)) {
                UtsHelper.addWaitingChatDetails(fragment.currentConversationId, WaitingChatDetails(botAnonId, botName, isIntelligentTrigger))
                fragment.waitForTriggerIfNeeded()
            } else { // Has to show triggered chat if anonId matches
                // Without a force flag or acknowledgement key, the chat loads only if its bot id
                // matches the stored waiting one or it is an intelligent trigger. The waiting
                // entry is then removed, the wait job cancelled and input re-enabled.
                if (!intent.getBooleanExtra("must_force_load_triggered_chat", false) && intent.getStringExtra("acknowledgement_key").isNullOrEmpty()) {
                    if (UtsHelper.getWaitingChatDetails(fragment.currentConversationId)?.botId == botAnonId || isIntelligentTrigger) {
                        UtsHelper.removeWaitingChatDetails(fragment.currentConversationId)
                        fragment.loadTriggeredChat(fragment.currentConversationId)
                        fragment.botTriggerWaitingJob?.cancel()
                        fragment.chatViewHolder.msgEditText?.isEnabled = true
                        fragment.chatViewHolder.inputParentLayout.alpha = 1.0f
                    }
                } else {
                    // Forced or acknowledged loads use the acknowledgement key as conversation id,
                    // which can be null when only the force flag is set.
                    val convId = intent.getStringExtra("acknowledgement_key")
                    fragment.loadTriggeredChat(convId)
                }
            }
        } else if (message == "validate_conversation_for_deletion") {
            // Launched separately so handle returns at once; the work is tied to the fragment's
            // lifecycle and stops with it.
            fragment.lifecycleScope.launch {
                validateConversationForDeletion(fragment)
            }
        } else if (fragment.salesIQChat?.status == SalesIQChat.STATUS_CLOSED) {
            return
        } else if (message == "closeui") {
            // Finishing the activity is guarded so a failure is only logged.
            try {
                fragment.activity?.finish()
            } catch (e: Throwable) {
                LiveChatUtil.log(e)
            }
        } else if (message == "checkandshareScreenshot") {
            fragment.shareScreenshot()
        } else if (message == "setTitle") {
            fragment.setTitle()
        } else if (message == "chattimerstart") {
            // Missing or unparsable extras become zero through these helpers before the timer
            // starts.
            val endTimerStart = intent.getStringExtra("endtimerstart").toLongOrZero()
            val endTimerTime = intent.getStringExtra("endtimertime").toIntOrZero()
            val chatId = intent.getStringExtra("chid")
            fragment.handleEndChatStartTimer(endTimerStart, endTimerTime)
            // Shadows the constructor intent. The new "refreshchat" broadcast for the same chid is
            // sent through LocalBroadcastManager and is skipped when no application is available.
            val intent: Intent = Intent("receivelivechat")
            intent.putExtra("message", "refreshchat")
            intent.putExtra("chid", chatId)
            val applicationManager = ZohoLiveChat.getApplicationManager()
            if (applicationManager != null) {
                val application = applicationManager.application
                if (application != null) {
                    LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
                }
            }

        } else if (message == "endchattimer") {
            // Matches either by chat id or by conversation id (acknowledgement_key); unrelated
            // chats are ignored.
            if ((fragment.currentChatId != null && fragment.currentChatId == intent.getStringExtra("chat_id")) || (fragment.currentConversationId != null && fragment.currentConversationId == intent.getStringExtra("acknowledgement_key"))) {
                fragment.chatViewHolder.timerLayout.visibility = View.GONE
                fragment.endChatTimer?.cancel()

                // Loads by chat id when it matches and is non-empty, otherwise by conversation id.
                if (fragment.currentChatId != null && fragment.currentChatId!!.isNotEmpty() && fragment.currentChatId == intent.getStringExtra("chat_id")) {
                    fragment.salesIQChat = withContext(Dispatchers.IO) {
                        CursorUtility.getCurrentChatByChatId(fragment.currentChatId)
                    }
                } else {
                    fragment.salesIQChat = LiveChatUtil.getChatFromConvID(intent.getStringExtra("acknowledgement_key"))
                }

                // A second lookup by the result's chid replaces salesIQChat again, possibly with
                // null, in which case the async timer end is skipped.
                fragment.salesIQChat = withContext(Dispatchers.IO) {
                    CursorUtility.getCurrentChatByChatId(fragment.salesIQChat?.chid)
                }

                fragment.salesIQChat?.let {
                    CursorUtility.endChatTimerAsync(it.chid)
                }
                fragment.refreshChatList()
            }
        } else if (message == "ontyping") {
            val typingChatid = intent.getStringExtra("chid")
            val isTyping = intent.getBooleanExtra("typing", false)
            // The typing subtitle shows only for a typing=true event whose chid matches the chat's
            // rchatid case-insensitively. Any other event clears it.
            if (fragment.salesIQChat.isNotNull() && typingChatid != null && typingChatid.equals(fragment.salesIQChat?.rchatid, ignoreCase = true) && isTyping) {
                // Closed or missed chats never show the typing text, even when the event matches.
                if (fragment.salesIQChat?.status != SalesIQChat.STATUS_CLOSED && fragment.salesIQChat?.status != SalesIQChat.STATUS_MISSED) {
                    fragment.toolbar?.let { toolBar -> toolBar.setSubTitleWithTypeface(R.string.livechat_messages_operator_typing) }
                } else {
                    fragment.toolbar?.subtitle = null
                }
            } else {
                fragment.toolbar?.subtitle = null
            }
        } else if (message == "wmsconnect") {
            // A socket reconnect resets the send and action buttons and refreshes the list before
            // checking connectivity.
            fragment.setSendInputButtonState(false)
            fragment.setActionButtonState()
            fragment.actionBar?.subtitle = null
            fragment.refreshChatList()
            if (DeviceConfig.isConnectedToInternet()) {
                fragment.chatViewHolder.getnoInternetLayout().visibility = View.GONE
                // The !! below is only reached with a non-null chat: with salesIQChat null both
                // conditions here are false.
                if (fragment.salesIQChat?.visitorid.isNotNull() || fragment.salesIQChat?.status == SalesIQChat.STATUS_PROACTIVE) {
                    // Sync the messages transcript after reconnection
                    fragment.chatViewModel.syncMessagesTranscript(
                        conversationId = fragment.salesIQChat!!.convID,
                        visitorId = fragment.salesIQChat!!.visitorid,
                        chatId = fragment.salesIQChat!!.chid,
                        rChatId = fragment.salesIQChat!!.rchatid,
                        isTriggerred = fragment.salesIQChat?.status == SalesIQChat.STATUS_PROACTIVE,
                        initialTranscriptCall = false,
                        messageSyncType = SyncMessagesTranscriptUseCase.MessageSyncType.Reconnection
                    )
                }
                // The hand-off banner is re-evaluated from the messages already in the state flow,
                // if any.
                fragment.chatViewModel.messagesStateFlow.value?.let { messages ->
                    fragment.handleHandOffToOperatorBanner(messages)
                }
            } else {
                fragment.chatViewHolder.getnoInternetLayout().visibility = View.VISIBLE
            }
        } else if (message == "networkstatus") {
            // Unlike wmsconnect, this sync marks itself as the initial transcript call when the
            // view model has not completed one yet.
            fragment.handleBottomView()
            if (DeviceConfig.isConnectedToInternet()) {
                fragment.chatViewHolder.getnoInternetLayout().visibility = View.GONE
                if (fragment.salesIQChat?.visitorid.isNotNull() || fragment.salesIQChat?.status == SalesIQChat.STATUS_PROACTIVE) {
                    // Sync the messages transcript after the network is back
                    fragment.chatViewModel.syncMessagesTranscript(
                        conversationId = fragment.salesIQChat?.convID,
                        visitorId = fragment.salesIQChat?.visitorid,
                        chatId = fragment.salesIQChat!!.chid,
                        rChatId = fragment.salesIQChat?.rchatid,
                        isTriggerred = fragment.salesIQChat?.status == SalesIQChat.STATUS_PROACTIVE,
                        initialTranscriptCall = !fragment.chatViewModel.isInitialTranscriptCallCompleted(),
                        messageSyncType = SyncMessagesTranscriptUseCase.MessageSyncType.Reconnection
                    )
                }
                fragment.chatViewModel.messagesStateFlow.value?.let { messages ->
                    fragment.handleHandOffToOperatorBanner(messages)
                }
            } else {
                fragment.chatViewHolder.getnoInternetLayout().visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Sends an accepted consent for the chat's visitor and language only when the consent
         * config returns 2; any other value sends nothing.
         */
        fun acceptTranslateConsent(fragment: ChatFragment, lang: String?, dialog: DialogInterface, which: Int) {
            if (LiveChatUtil.getGoogleTranslateConsentConfig() == 2) {
                GDPRTranslationConsent(fragment.salesIQChat?.visitorid, lang, true).request()
            }
        }

        /**
         * Declining always sends a refused consent for the chat's visitor and language, whatever
         * the config.
         */
        fun declineTranslateConsent(fragment: ChatFragment, lang: String?, dialog: DialogInterface, which: Int) {
            GDPRTranslationConsent(fragment.salesIQChat?.visitorid, lang, false).request()
        }
    }
}
