/*
 * Clickable text span for a policy link. Tapping it opens the stored URL through LiveChatUtil, and
 * drawing it underlines the text and colors it with the accent color fetched for the fragment's
 * activity.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ResourceUtil

class PolicyClickableSpan(private val policyUrl: String, private val fragment: ChatFragment) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        LiveChatUtil.openUrl(policyUrl)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ResourceUtil.fetchAccentColor(fragment.activity)
        ds.isUnderlineText = true
    }
}
