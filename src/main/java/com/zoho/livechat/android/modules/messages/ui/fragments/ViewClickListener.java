/*
 * Forwards a click to one of two static ChatFragment handlers that receive only the clicked view.
 * Kind 0 goes to onOverlayViewClick, and any other value goes to onBackgroundViewClick.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;

    public ViewClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            ChatFragment.onOverlayViewClick(view);
        } else {
            ChatFragment.onBackgroundViewClick(view);
        }
    }
}
