package com.zoho.livechat.android.modules.uts.ui.helpers

import com.zoho.livechat.android.modules.conversations.data.local.WaitingChatDetails

import java.util.concurrent.ConcurrentHashMap

internal object UtsHelper {

    /**
     * Stores the custom acknowledgement key.
     */
    @JvmStatic
    var customAcknowledgementKey: String? = null

    /**
     * Maps trigger name to [WaitingChatDetails].
     * Thread-safe as it is backed by a [ConcurrentHashMap].
     */
    private val triggerWaitingChatDetailsMap by lazy {
        // Created on first access rather than when the object loads.
        ConcurrentHashMap<String, WaitingChatDetails>()
    }

    /**
     * Tracks whether a trigger initiation API call is currently in progress.
     */
    @JvmStatic
    var isTriggerApiInProgress: Boolean = false

    /**
     * Bot trigger waiting timeout duration in milliseconds (10 seconds).
     */
    const val BOT_TRIGGER_WAITING_TIMEOUT = 1000 * 10L

    /**
     * Key used when no trigger name is given.
     */
    @Suppress("SpellCheckingInspection")
    private const val DEFAULT_TRIGGER_WAITING_CHAT_DETAILS = "default_trigger_waiting_chat_details"

    /**
     * Adds a waiting chat details entry for the given trigger name.
     *
     * @param triggerName The trigger name to associate with the waiting chat details
     * @param waitingChatDetails The [WaitingChatDetails] to store
     */
    @JvmStatic
    fun addWaitingChatDetails(
        triggerName: String?,
        waitingChatDetails: WaitingChatDetails
    ) {
        // A null trigger name is stored under a shared default key, because ConcurrentHashMap
        // rejects null keys. A second entry for the same name replaces the first.
        triggerWaitingChatDetailsMap[orDefaultKey(triggerName)] = waitingChatDetails
    }

    /**
     * Retrieves the waiting chat details for the given trigger name.
     *
     * @param triggerName The trigger name to look up (optional)
     * @return [WaitingChatDetails] if found, null otherwise
     */
    @JvmStatic
    @JvmOverloads
    fun getWaitingChatDetails(triggerName: String? = null): WaitingChatDetails? {
        // A call with no argument reads the entry stored for a null trigger name.
        return triggerWaitingChatDetailsMap[orDefaultKey(triggerName)]
    }

    /**
     * Removes the waiting chat details entry for the given trigger name.
     *
     * @param triggerName The trigger name whose entry should be removed
     */
    @JvmStatic
    fun removeWaitingChatDetails(triggerName: String?) {
        // Removing a name with no entry does nothing.
        triggerWaitingChatDetailsMap.remove(orDefaultKey(triggerName))
    }

    /**
     * Returns [triggerName] if non-null, otherwise returns the default key.
     */
    private fun orDefaultKey(triggerName: String?): String = triggerName ?: DEFAULT_TRIGGER_WAITING_CHAT_DETAILS
}
