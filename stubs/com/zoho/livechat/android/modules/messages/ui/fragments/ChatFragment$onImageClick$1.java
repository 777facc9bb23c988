// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

/** ChatFragmentImageClickAction.kt: back from the picture viewer. */
public final class ChatFragment$onImageClick$1 {
    private ChatFragment$onImageClick$1() {
    }

    public static void scrollIfVisibleAtBottom(boolean isFirstVisibleAtBottom, ChatFragment fragment) {
        ChatFragmentImageClickAction.Companion.scrollIfVisibleAtBottom(isFirstVisibleAtBottom, fragment);
    }
}
