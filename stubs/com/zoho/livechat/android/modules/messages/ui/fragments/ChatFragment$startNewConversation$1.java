// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import com.zoho.livechat.android.models.SalesIQChat;

/** StartNewConversationTask.kt: the form configuration arrived. */
public final class ChatFragment$startNewConversation$1 {
    private ChatFragment$startNewConversation$1() {
    }

    public static void startConversationIfFormReady(SalesIQChat chat, ChatFragment fragment) {
        StartNewConversationTask.Companion.startConversationIfFormReady(chat, fragment);
    }
}
