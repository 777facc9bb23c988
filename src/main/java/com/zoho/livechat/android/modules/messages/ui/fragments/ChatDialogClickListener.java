/*
 * Forwards a dialog button click to one of two static ChatFragment handlers, together with the
 * chat and fragment captured at construction.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

import com.zoho.livechat.android.models.SalesIQChat;

public final class ChatDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SalesIQChat chat;
    public final ChatFragment fragment;

    /**
     * The order of the constructor arguments picks the kind. (fragment, chat) sets 0 and routes
     * clicks to onChatDialogClick; (chat, fragment) sets 1 and routes them to onChatOptionClick.
     */
    public ChatDialogClickListener(ChatFragment fragment, SalesIQChat chat) {
        this.kind = 0;
        this.fragment = fragment;
        this.chat = chat;
    }

    public ChatDialogClickListener(SalesIQChat chat, ChatFragment fragment) {
        this.kind = 1;
        this.chat = chat;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind == 0) {
            ChatFragment.onChatDialogClick(this.chat, this.fragment, dialogInterface, which);
        } else {
            ChatFragment.onChatOptionClick(this.chat, this.fragment, dialogInterface, which);
        }
    }
}
