/*
 * Drops focus from the message input field, then scrolls the chat to the bottom.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

internal fun ChatFragment.clearInputAndScroll() {
    chatViewHolder.msgEditText.clearFocus()
    scrollToBottom()
}
