/*
 * Attaches the fragment's message item touch helper to its chat recycler view.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

internal suspend fun attachMessageItemTouchHelper(fragment: ChatFragment) {
    fragment.messageItemTouchHelper.attachToRecyclerView(fragment.chatViewHolder.chatRecyclerView)
}
