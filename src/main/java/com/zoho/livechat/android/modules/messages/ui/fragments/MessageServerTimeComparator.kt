/*
 * Orders messages newest first by server time by swapping the arguments to compareValues: times
 * 100 and 200 put the 200 message first, and null times or null messages sort last.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.modules.messages.domain.entities.Message
import java.util.Comparator

internal class MessageServerTimeComparator : Comparator<Message?> {
    override fun compare(o1: Message?, o2: Message?): Int {
        return compareValues(o2?.serverTime, o1?.serverTime)
    }
}
