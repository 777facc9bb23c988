// Stand-in for the chat SDK's rating dialog (not served): the visitor rates the chat (1 sad,
// 2 neutral, 3 happy) with an optional comment, and the rating goes to the chat server.
package com.zoho.livechat.android.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zoho.livechat.android.coroutines.MobilistenCoroutine
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository
import com.zoho.livechat.android.modules.messages.ui.ChatViewModel
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageBottomSheetClickListener
import com.zoho.livechat.android.utils.MobilistenUtil
import kotlinx.coroutines.launch

class FeedbackDialogViewHolder(context: Context, val chat: SalesIQChat, var rating: Int) {
    val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val ratingViews: List<TextView>
    val feedbackInput = EditText(context).apply {
        hint = "Comments (optional)"
        tag = "siq_feedback_input"
    }
    val submitButton = TextView(context).apply {
        text = "Submit"
        tag = "siq_feedback_submit"
        setTextColor(Color.rgb(0x1e, 0x88, 0xe5))
    }

    init {
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        root.setPadding(pad, pad, pad, pad)
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        ratingViews = LABELS.mapIndexed { i, label ->
            TextView(context).apply {
                text = label
                textSize = 28f
                tag = "siq_rating_${i + 1}"
                setPadding(pad, 0, pad, 0)
                row.addView(this)
            }
        }
        root.addView(row)
        root.addView(feedbackInput)
        root.addView(submitButton)
        select(rating)
    }

    fun select(value: Int) {
        rating = value
        ratingViews.forEachIndexed { i, v -> v.alpha = if (i + 1 == value) 1f else 0.4f }
    }

    companion object {
        private val LABELS = listOf("\u2639\uFE0F", "\uD83D\uDE10", "\uD83D\uDE42")

        /** Opens the dialog with [rating] chosen (1 to 3). */
        @JvmStatic
        fun show(context: Context, chat: SalesIQChat, rating: Int): Dialog {
            val holder = FeedbackDialogViewHolder(context, chat, rating.coerceIn(1, 3))
            val dialog = AlertDialog.Builder(context).setTitle("Rate this chat").setView(holder.root).create()
            holder.ratingViews.forEach { it.setOnClickListener(MessageBottomSheetClickListener(holder, chat, dialog, 1)) }
            holder.submitButton.setOnClickListener(MessageBottomSheetClickListener(holder, chat, dialog, 1))
            dialog.show()
            return dialog
        }

        /** A rating choice selects it; Submit sends the rating and the comment, then closes. */
        @JvmStatic
        fun onFeedbackViewClick(holder: FeedbackDialogViewHolder, chat: SalesIQChat, dialog: Dialog, view: View) {
            val tag = view.tag as? String ?: return
            if (tag.startsWith("siq_rating_")) {
                holder.select(tag.removePrefix("siq_rating_").toInt())
                return
            }
            val rating = holder.rating
            val feedback = holder.feedbackInput.text?.toString()?.takeIf { it.isNotBlank() }
            dialog.dismiss()
            MobilistenCoroutine.applicationScope.launch {
                val r = MessagesRepository.instance.rate(chat, rating, feedback)
                if (r is SalesIQResult.Success) {
                    MobilistenUtil.showToast("Thanks for your feedback")
                    MessagesRepository.instance.syncMessages(chat.chid)
                    ChatViewModel.broadcastRefresh(chat.chid, false)
                } else {
                    MobilistenUtil.showToast("Could not send the rating")
                }
            }
        }
    }
}
