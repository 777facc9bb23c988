/*
 * Reacts to a cancelled dialog by calling one of three ChatFragment handlers with the fragment,
 * the stored text and the dialog. The kind picks the handler.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

public final class ChatFragmentCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final ChatFragment fragment;
    public final String text;

    /**
     * The kind comes last, so the same fragment and text can build a listener for any handler.
     * Kind 0 and kind 1 get their own handlers, and any other value goes to the request-dialog
     * handler.
     */
    public ChatFragmentCancelListener(ChatFragment fragment, String text, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.kind == 0) {
            ChatFragment.onTextDialogCancelled(this.fragment, this.text, dialogInterface);
        } else if (this.kind == 1) {
            ChatFragment.onInputDialogCancelled(this.fragment, this.text, dialogInterface);
        } else {
            ChatFragment.onRequestDialogCancelled(this.fragment, this.text, dialogInterface);
        }
    }
}
