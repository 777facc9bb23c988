/*
 * Forwards editor actions from a text field to one of two ChatFragment handlers. It returns the
 * handler's boolean unchanged, which tells the TextView whether the action was consumed.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ChatFragmentEditorActionListener
implements TextView.OnEditorActionListener {
    public final int kind;
    public final ChatFragment fragment;

    public ChatFragmentEditorActionListener(int kind, ChatFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Kind 0 picks the message handler, and any other value picks the input handler.
        if (this.kind == 0) {
            return ChatFragment.onMessageEditorAction(this.fragment, textView, actionId, keyEvent);
        }
        return ChatFragment.onInputEditorAction(this.fragment, textView, actionId, keyEvent);
    }
}
