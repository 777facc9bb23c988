package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;

/**
 * Kind 0 goes to the message handler, 1 to the retry handler and anything else to the option
 * handler. The clicked button is passed through, so each handler maps it itself.
 */
public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;
    public final Message message;

    public MessageDialogClickListener(ChatFragment fragment, Message message, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind == 0) {
            ChatFragment.onMessageDialogClick(this.fragment, this.message, dialogInterface, which);
        } else if (this.kind == 1) {
            ChatFragment.onMessageRetryDialogClick(this.fragment, this.message, dialogInterface, which);
        } else {
            ChatFragment.onMessageOptionClick(this.fragment, this.message, dialogInterface, which);
        }
    }
}
