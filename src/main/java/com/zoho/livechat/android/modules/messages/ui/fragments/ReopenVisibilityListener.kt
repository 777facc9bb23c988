package com.zoho.livechat.android.modules.messages.ui.fragments

import android.view.View
import com.zoho.livechat.android.utils.LiveChatUtil

/**
 * Updates the reopen controls of [ChatFragment]'s bottom view.
 */
internal class ReopenVisibilityListener(
    private val fragment: ChatFragment
) : (Boolean) -> Unit {

    /**
     * Shows the reopen controls when reopening is allowed, hides them otherwise.
     */
    override fun invoke(isOpen: Boolean) {
        // All three conditions must hold, so an open chat or disabled reopen always hides the
        // group.
        if (LiveChatUtil.isReopenEnabled() && !isOpen && fragment.canShowReOpenLayout) {
            fragment.chatViewHolder.reopenGroup.visibility = View.VISIBLE
            fragment.setTitle()
            // The click listener is set again each time the group is shown, replacing the previous
            // one.
            fragment.chatViewHolder.reopenChatButtonText.setOnClickListener { onReopenButtonClick(fragment, it) }
        } else {
            fragment.chatViewHolder.reopenGroup.visibility = View.GONE
        }
    }

    fun onReopenButtonClick(fragment: ChatFragment, view: View) {
        fragment.handleReopenButtonClick()
    }
}
