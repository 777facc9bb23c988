/*
 * Handles a view click in one of two ways chosen by kind. Kind 0 removes a preview view through a
 * WindowManager, and any other value forwards the click to a ChatFragment view-holder handler.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.view.View;
import android.view.WindowManager;

import com.zoho.livechat.android.ui.ChatViewHolder;

public final class ChatFragmentClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * first holds the WindowManager for kind 0 and the ChatViewHolder otherwise. second holds the
     * View to remove or the ChatFragment, cast to match.
     */
    public final Object first;
    public final Object second;

    public ChatFragmentClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            SharePreviewActions.removePreviewView((WindowManager)this.first, (View)this.second, view);
        } else {
            ChatFragment.onChatViewHolderClick((ChatViewHolder)this.first, (ChatFragment)this.second, view);
        }
    }
}
