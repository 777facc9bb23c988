package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;

/**
 * Kind 0 goes to the confirm handler and any other kind to the cancel handler. The button index n
 * is forwarded untouched, so the handlers tell the buttons apart themselves.
 */
public final class RespondedMessageClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;
    public final Message.RespondedMessage message;
    public final String text;

    public RespondedMessageClickListener(ChatFragment chatFragment, Message.RespondedMessage respondedMessage, String string, int n2) {
        this.kind = n2;
        this.fragment = chatFragment;
        this.message = respondedMessage;
        this.text = string;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        if (this.kind == 0) {
            ChatFragment.onRespondedMessageConfirm(this.fragment, this.message, this.text, dialogInterface, n);
        } else {
            ChatFragment.onRespondedMessageCancel(this.fragment, this.message, this.text, dialogInterface, n);
        }
    }
}
