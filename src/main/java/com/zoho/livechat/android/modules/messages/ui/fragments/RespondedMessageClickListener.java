package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;

/**
 * Kind 0 goes to the confirm handler and any other kind to the cancel handler. The clicked button
 * is forwarded untouched, so the handlers tell the buttons apart themselves.
 */
public final class RespondedMessageClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;
    public final Message.RespondedMessage message;
    public final String text;

    public RespondedMessageClickListener(ChatFragment fragment, Message.RespondedMessage message, String text, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.message = message;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind == 0) {
            ChatFragment.onRespondedMessageConfirm(this.fragment, this.message, this.text, dialogInterface, which);
        } else {
            ChatFragment.onRespondedMessageCancel(this.fragment, this.message, this.text, dialogInterface, which);
        }
    }
}
