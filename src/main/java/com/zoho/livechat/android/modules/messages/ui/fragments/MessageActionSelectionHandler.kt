/*
 * Handles the action a user picks from the message actions bottom sheet, dispatching on the chosen
 * action against the owning chat fragment. Copy, edit, reply and retry act at once. Delete first
 * asks for confirmation in an alert dialog, then picks local or remote deletion through the
 * fragment's view model. Any other action is only logged, and a null message makes copy, retry and
 * the confirmed delete do nothing.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import com.zoho.livechat.android.R
import com.zoho.livechat.android.modules.common.ui.dialogs.MobilistenAlertDialog
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageActionsBottomSheet
import com.zoho.livechat.android.utils.LiveChatUtil
import com.zoho.livechat.android.utils.ResourceUtil
import com.zoho.salesiqembed.ktx.isNotNullAndEmpty

internal class MessageActionSelectionHandler(
    private val fragment: ChatFragment
) : (MessageActionsBottomSheet.MessageOperationData) -> Unit {

    override fun invoke(messageActionOperation: MessageActionsBottomSheet.MessageOperationData) {
        when (messageActionOperation.messageAction) {
            // Copies the message content; the comment is tried instead when the content is null,
            // and nothing is copied when the message itself is null.
            MessageAction.Copy -> {
                messageActionOperation.message?.content?.let {
                    LiveChatUtil.copyText(it)
                } ?: messageActionOperation.message?.comment?.let {
                    LiveChatUtil.copyText(it)
                }
            }

            // Edit and reply share one layout; the operation data passed along still carries which
            // of the two actions was chosen.
            MessageAction.Edit, MessageAction.Reply -> {
                fragment.showEditReplyLayout(messageActionOperation)
            }

            MessageAction.Retry -> {
                messageActionOperation.message?.let { fragment.onRetry(it) }
            }

            MessageAction.Delete -> {
                // requireActivity throws when the fragment is detached, so the dialog is skipped
                // entirely while there is no activity.
                if (fragment.activity != null) {
                    MobilistenAlertDialog.display(
                        fragment.requireActivity(),
                        title = fragment.getString(R.string.mobilisten_delete_message_alert_dialog_title),
                        message = fragment.getString(
                            messageActionOperation.message?.uniqueID.isNotNullAndEmpty().let {
                                // A message with a non-empty uniqueID gets the normal delete text,
                                // while a null or empty uniqueID selects the local-message text.
                                if (it) {
                                    R.string.mobilisten_delete_message_alert_dialog_message
                                } else {
                                    R.string.mobilisten_delete_local_message_alert_dialog_message
                                }
                            }
                        ),
                        positiveButtonText = fragment.getString(R.string.mobilisten_delete_message_alert_dialog_positive_button),
                        onPositiveButtonClickListener = { dialog, _ ->
                            dialog.dismiss()
                            messageActionOperation.message?.let {
                                // A message with a conversationId that failed to send goes to
                                // deleteMessage with true as the third argument. One with a
                                // conversationId in any other status is deleted remotely by
                                // conversationId and uniqueID. One without a conversationId goes
                                // to deleteMessage with only chatId and id.
                                when {
                                    it.conversationId != null -> {
                                        if (it.status == Message.Status.Failure) {
                                            fragment.chatViewModel.deleteMessage(
                                                it.chatId,
                                                it.id,
                                                true
                                            )
                                        } else {
                                            fragment.chatViewModel.deleteMessageFromRemote(
                                                it.conversationId,
                                                it.uniqueID
                                            )
                                        }
                                    }

                                    else -> {
                                        fragment.chatViewModel.deleteMessage(
                                            it.chatId,
                                            it.id
                                        )
                                    }
                                }
                            }
                        },
                        positiveButtonTextColor = ResourceUtil.getColorAttribute(
                            fragment.activity,
                            R.attr.siq_chillie_red
                        ),
                        negativeButtonText = fragment.getString(R.string.mobilisten_delete_message_alert_dialog_negative_button),
                        onNegativeButtonClickListener = { dialog, _ ->
                            dialog.dismiss()
                        },
                        isCancelable = true
                    )
                }
            }

            else -> {
                // Actions not matched above are logged and otherwise ignored.
                LiveChatUtil.log("Unhandled message action: ${messageActionOperation.messageAction}")
            }
        }
    }
}
