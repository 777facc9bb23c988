package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;

/**
 * Kind 0 goes to the message handler, 1 to the retry handler and anything else to the option
 * handler. The clicked index n is passed through, so each handler maps it itself.
 */
public final class MessageDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;
    public final Message message;

    public MessageDialogClickListener(ChatFragment chatFragment, Message message, int n2) {
        this.kind = n2;
        this.fragment = chatFragment;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = this.kind;
        if (n2 == 0) {
            ChatFragment.onMessageDialogClick(this.fragment, this.message, dialogInterface, n);
        } else if (n2 == 1) {
            ChatFragment.onMessageRetryDialogClick(this.fragment, this.message, dialogInterface, n);
        } else {
            ChatFragment.onMessageOptionClick(this.fragment, this.message, dialogInterface, n);
        }
    }
}
