/*
 * Timer task that, on each run, switches to the UI thread and refreshes the queue timer from the
 * chat's queue start time and queue position.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.salesiqembed.ktx.isNotNull
import java.util.TimerTask

internal class QueueTimerTask(private val fragment: ChatFragment) : TimerTask() {

    override fun run() {
        if (fragment.activity.isNotNull() && fragment.salesIQChat.isNotNull()) {
            fragment.activity?.runOnUiThread { runQueueTimer(fragment) }
        }
    }

    companion object {
        fun runQueueTimer(fragment: ChatFragment) {
            val queueStartTime = fragment.salesIQChat.queueStartTime
            val queuePosition = fragment.salesIQChat.queuePosition
            // The second argument is the product queueEndTime × queuePosition (for example 30 × 3
            // = 90), passed through LiveChatUtil.getInteger and converted to Int.
            fragment.handleQueueTimer(queueStartTime, LiveChatUtil.getInteger(fragment.salesIQChat.queueEndTime * queuePosition).toInt())
        }
    }
}
