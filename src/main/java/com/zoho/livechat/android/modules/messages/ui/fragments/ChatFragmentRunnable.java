/*
 * A Runnable that calls one of three handlers with its ChatFragment. Kind 0 calls
 * refreshChatState, 1 calls updateChatState, and any other value calls QueueTimerTask's
 * runQueueTimer.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

public final class ChatFragmentRunnable implements Runnable {
    public final int kind;
    public final ChatFragment fragment;

    public ChatFragmentRunnable(int kind, ChatFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> ChatFragment.refreshChatState(this.fragment);
            case 1 -> ChatFragment.updateChatState(this.fragment);
            default -> QueueTimerTask.Companion.runQueueTimer(this.fragment);
        }
    }
}
