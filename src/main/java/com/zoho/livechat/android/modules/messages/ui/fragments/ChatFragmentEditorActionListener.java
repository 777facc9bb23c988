package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ChatFragmentEditorActionListener
implements TextView.OnEditorActionListener {
    public final int kind;
    public final ChatFragment fragment;

    public ChatFragmentEditorActionListener(int n, ChatFragment chatFragment) {
        this.kind = n;
        this.fragment = chatFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        int n2 = this.kind;
        if (n2 == 0) {
            return ChatFragment.onMessageEditorAction(this.fragment, textView, n, keyEvent);
        }
        return ChatFragment.onInputEditorAction(this.fragment, textView, n, keyEvent);
    }
}
