// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

/** QueueTimerTask.kt: one tick of the queue timer. */
public final class ChatFragment$onQueueFinish$1 {
    private ChatFragment$onQueueFinish$1() {
    }

    public static void runQueueTimer(ChatFragment fragment) {
        QueueTimerTask.Companion.runQueueTimer(fragment);
    }
}
