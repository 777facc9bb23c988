/*
 * A Runnable that carries one boolean and a ChatFragment and, when run, passes both to one of two
 * handlers. Kind 0 goes to a companion scroll helper, and any other kind goes to applyFlagUpdate.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

public final class ChatFragmentFlagRunnable implements Runnable {
    public final int kind;
    public final boolean flag;
    public final ChatFragment fragment;

    /**
     * The flag is fixed here, so the run sees the value from construction, not any later one.
     */
    public ChatFragmentFlagRunnable(boolean flag, ChatFragment fragment, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            ChatFragmentImageClickAction.Companion.scrollIfVisibleAtBottom(this.flag, this.fragment);
        } else {
            ChatFragment.applyFlagUpdate(this.flag, this.fragment);
        }
    }
}
