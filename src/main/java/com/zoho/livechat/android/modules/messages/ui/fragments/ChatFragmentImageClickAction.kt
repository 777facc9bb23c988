/*
 * Callable that clears the chat parent layout's padding, then posts a scroll to the bottom that
 * runs only if the captured flag says the first visible item was at the bottom.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

internal class ChatFragmentImageClickAction(
    private val chatFragment: ChatFragment,
    private val isFirstVisibleAtBottom: Boolean
) : () -> Unit {
    override fun invoke() {
        chatFragment.chatViewHolder.parentLayout.setPadding(0, 0, 0, 0)
        // Posting puts the scroll on the layout's message queue, so it runs after this call
        // returns rather than at once.
        chatFragment.chatViewHolder.parentLayout
            .post { scrollIfVisibleAtBottom(isFirstVisibleAtBottom, chatFragment) }
    }

    companion object {
        fun scrollIfVisibleAtBottom(
            isFirstVisibleAtBottom: Boolean,
            chatFragment: ChatFragment
        ) {
            if (isFirstVisibleAtBottom) {
                chatFragment.scrollToBottom()
            }
        }
    }
}
