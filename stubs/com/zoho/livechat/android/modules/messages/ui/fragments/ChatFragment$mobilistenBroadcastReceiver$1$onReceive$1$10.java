// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

/** ChatFragmentConversationCheck.kt: the conversation-unavailable dialog closes the screen. */
public final class ChatFragment$mobilistenBroadcastReceiver$1$onReceive$1$10 {
    private ChatFragment$mobilistenBroadcastReceiver$1$onReceive$1$10() {
    }

    public static void finishActivityOnClick(ChatFragment fragment, DialogInterface dialog, int which) {
        ChatFragmentConversationCheckKt.finishActivityOnClick(fragment, dialog, which);
    }

    public static void finishActivityOnCancel(ChatFragment fragment, DialogInterface dialog) {
        ChatFragmentConversationCheckKt.finishActivityOnCancel(fragment, dialog);
    }
}
