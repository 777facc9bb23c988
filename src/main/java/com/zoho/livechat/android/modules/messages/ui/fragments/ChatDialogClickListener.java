package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

import com.zoho.livechat.android.models.SalesIQChat;

/**
 * kind is set by which constructor is used, not by an argument. Fragment first gives kind 0; chat
 * first gives kind 1.
 */
public final class ChatDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SalesIQChat chat;
    public final ChatFragment fragment;

    public ChatDialogClickListener(ChatFragment chatFragment, SalesIQChat salesIQChat) {
        this.kind = 0;
        this.fragment = chatFragment;
        this.chat = salesIQChat;
    }

    public ChatDialogClickListener(SalesIQChat salesIQChat, ChatFragment chatFragment) {
        this.kind = 1;
        this.chat = salesIQChat;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = this.kind;
        if (n2 == 0) {
            ChatFragment.onChatDialogClick(this.chat, this.fragment, dialogInterface, n);
        } else {
            ChatFragment.onChatOptionClick(this.chat, this.fragment, dialogInterface, n);
        }
    }
}
