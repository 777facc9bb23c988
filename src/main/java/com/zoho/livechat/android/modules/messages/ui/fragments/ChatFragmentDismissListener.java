/*
 * Reacts to a dismissed ChatFragment dialog. Kind 0 goes to a Kotlin file-level handler, kinds 1
 * and 2 go to two ChatFragment handlers, and every other value goes to onInfoDialogDismissed.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

public final class ChatFragmentDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ChatFragment fragment;

    public ChatFragmentDismissListener(int kind, ChatFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Only the fragment and the dialog reach the handler. Anything else the handler needs must
     * already live on the fragment.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0 -> ChatFragmentConversationCheckKt.finishActivityOnCancel(this.fragment, dialogInterface);
            case 1 -> ChatFragment.onDialogDismissed(this.fragment, dialogInterface);
            case 2 -> ChatFragment.onConfirmDialogDismissed(this.fragment, dialogInterface);
            default -> ChatFragment.onInfoDialogDismissed(this.fragment, dialogInterface);
        }
    }
}
