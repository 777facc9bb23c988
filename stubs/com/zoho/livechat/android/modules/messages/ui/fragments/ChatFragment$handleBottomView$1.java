// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.view.View;

/** ReopenVisibilityListener.kt: the reopen button. */
public final class ChatFragment$handleBottomView$1 {
    private ChatFragment$handleBottomView$1() {
    }

    public static void onReopenButtonClick(ChatFragment fragment, View view) {
        new ReopenVisibilityListener(fragment).onReopenButtonClick(fragment, view);
    }
}
