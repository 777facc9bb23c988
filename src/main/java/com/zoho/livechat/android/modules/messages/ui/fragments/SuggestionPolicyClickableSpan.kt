/*
 * Clickable span for a suggestion policy link: a tap opens the stored URL, and the text is drawn
 * underlined in the accent color.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ResourceUtil

internal class SuggestionPolicyClickableSpan(private val policyUrl: String, private val fragment: ChatFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        LiveChatUtil.openUrl(policyUrl)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Falls back to black when the fragment has no context to read the accent color from.
        if (fragment.context != null) {
            ds.color = ResourceUtil.fetchAccentColor(fragment.context)
        } else {
            ds.color = Color.BLACK
        }
        ds.isUnderlineText = true
    }
}
