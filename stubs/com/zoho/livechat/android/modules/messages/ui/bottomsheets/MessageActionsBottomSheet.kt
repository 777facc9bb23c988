// Stand-in for the chat SDK's message actions sheet (not served): the actions of a long-pressed
// message (reply, edit, copy, delete, retry); the chosen one goes to the callback.
package com.zoho.livechat.android.modules.messages.ui.bottomsheets

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.livechat.android.models.SalesIQChat
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction

class MessageActionsBottomSheet(
    private val context: Context,
    private val onActionSelected: (MessageOperationData) -> Unit,
) {
    private var dialog: BottomSheetDialog? = null

    data class MessageOperationData(
        val messageAction: MessageAction,
        val message: Message? = null,
    ) {
        companion object {
            /** A reply to no message yet; copy it with the message. */
            @JvmField
            val reply = MessageOperationData(MessageAction.Reply)
        }
    }

    /** The actions a message allows in the chat. */
    fun actionsFor(chat: SalesIQChat?, message: Message): List<MessageAction> {
        val open = chat?.isActive != false
        val own = message.isFromVisitor
        val sent = message.uniqueID != null
        return buildList {
            if (sent && open && message.type != Message.Type.InfoMessage) add(MessageAction.Reply)
            if (own && sent && open && message.type == Message.Type.Text) add(MessageAction.Edit)
            if (!message.content.isNullOrEmpty() || !message.comment.isNullOrEmpty()) add(MessageAction.Copy)
            if (own && message.status == Message.Status.Failure) add(MessageAction.Retry)
            if (own) add(MessageAction.Delete)
        }
    }

    /** Shows the sheet for the message; false when the message allows no action. */
    fun show(chat: SalesIQChat?, message: Message): Boolean {
        val actions = actionsFor(chat, message)
        if (actions.isEmpty()) return false
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.tag = "siq_message_actions"
        list.adapter = MessageOperationsAdapter(this, actions.map { MessageOperationData(it, message) })
        dialog = BottomSheetDialog(context).apply {
            setContentView(list)
            show()
        }
        return true
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    val isShowing: Boolean get() = dialog?.isShowing == true

    internal fun select(data: MessageOperationData) {
        dismiss()
        onActionSelected(data)
    }

    class MessageOperationsAdapter(
        private val sheet: MessageActionsBottomSheet,
        val operations: List<MessageOperationData>,
    ) : RecyclerView.Adapter<MessageOperationsAdapter.MessageOperationViewHolder>() {

        override fun getItemCount(): Int = operations.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageOperationViewHolder {
            val view = TextView(parent.context).apply {
                val pad = (16 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
                textSize = 16f
                setTextColor(Color.rgb(0x21, 0x21, 0x21))
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return MessageOperationViewHolder(view)
        }

        override fun onBindViewHolder(holder: MessageOperationViewHolder, position: Int) {
            val op = operations[position]
            holder.text.text = op.messageAction.name
            holder.text.tag = "siq_action_" + op.messageAction.name.lowercase()
            holder.itemView.setOnClickListener(MessageBottomSheetClickListener(sheet, this, holder, 0))
        }

        class MessageOperationViewHolder(view: TextView) : RecyclerView.ViewHolder(view) {
            val text: TextView = view

            companion object {
                /** A row of the sheet was tapped: its action goes to the sheet's callback. */
                @JvmStatic
                fun onOperationClick(
                    sheet: MessageActionsBottomSheet,
                    adapter: MessageOperationsAdapter,
                    holder: MessageOperationViewHolder,
                    view: View,
                ) {
                    val position = holder.bindingAdapterPosition
                    if (position in adapter.operations.indices) sheet.select(adapter.operations[position])
                }
            }
        }
    }
}
