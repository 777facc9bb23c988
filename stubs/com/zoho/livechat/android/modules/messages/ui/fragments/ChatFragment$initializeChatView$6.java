// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

/** ReopenRequestAction.kt: a reopen request failed. */
public final class ChatFragment$initializeChatView$6 {
    private ChatFragment$initializeChatView$6() {
    }

    public static void onReopenFailed(ChatFragment fragment, String dialogMessage, int errorCode, String errorMessage) {
        ReopenRequestAction.Companion.onReopenFailed(fragment, dialogMessage, errorCode, errorMessage);
    }
}
