// Stand-in for the chat SDK's message list listener (not served): what a tap on a message row does.
package com.zoho.livechat.android.ui.listener;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;

public interface MessagesItemClickListener {
    void onBotCardImageClick(Message message);

    void onBotFileUploadCardClick(Message message);

    /** A long press: the message's actions. */
    void onMessageLongClick(Message message);

    /** A tap on a message that could not be sent. */
    void onFailedMessageClick(Message message);

    /** A tap on the cancel of a message whose file is being sent. */
    void onCancelTransferClick(Message message);

    /** A tap on the rating choice of a feedback message. */
    void onRatingIconClick(Message message);

    /** A tap on an operator's request for the device logs. */
    void onRequestLogClick(Message message);

    /** A tap on the quoted message above a reply. */
    void onRepliedMessageClick(Message message);

    void onImageClick(Message message);

    /** A tap on one of the choices of a selection message. */
    void onOptionSelected(Message message, String option);
}
