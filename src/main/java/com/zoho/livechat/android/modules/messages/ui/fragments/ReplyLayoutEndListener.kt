/*
 * Animator listener for the edit-or-reply layout. When the animation ends, it returns the layout
 * to wrap-content height, calls loadImageIfAvailable for the message and may scroll the chat
 * fragment to the bottom. The other callbacks do nothing.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.animation.Animator
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.ui.ChatViewHolder

class ReplyLayoutEndListener(private val layoutEditOrReply: ConstraintLayout, private val firstVisibleItemPosition: Int, private val fragment: ChatFragment, private val message: Message?, private val holder: ChatViewHolder) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // Wrap-content lets the layout size to its content again, and requestLayout applies the
        // change.
        layoutEditOrReply.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutEditOrReply.requestLayout()
        loadImageIfAvailable(message, holder)
        // Scrolls only when the position captured at construction was 0.
        if (firstVisibleItemPosition == 0) {
            fragment.scrollToBottom()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
