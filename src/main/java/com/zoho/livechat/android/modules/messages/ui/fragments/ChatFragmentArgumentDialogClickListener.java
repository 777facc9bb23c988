/*
 * Turns a dialog button or item click into a static call on ChatFragment or OnReceiveHandler,
 * carrying one fragment and one string argument along with the dialog and the clicked index. A
 * numeric handlerId, fixed at construction, picks which of the ten handlers runs. One listener
 * class therefore serves every chat dialog that needs this pair of values.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

public final class ChatFragmentArgumentDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the handler in onClick. Each of 0 to 8 has its own case, and every other value,
     * including the 9 set by the two-argument constructor, reaches onDismissDialogClick.
     */
    public final int handlerId;

    public final ChatFragment fragment;
    public final String argument;

    public ChatFragmentArgumentDialogClickListener(ChatFragment fragment, String argument, int handlerId) {
        this.handlerId = handlerId;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The ids are positional, so renumbering or reordering these cases reroutes listeners
        // already built with a given id.
        switch (this.handlerId) {
            case 0:
                OnReceiveHandler.Companion.acceptTranslateConsent(this.fragment, this.argument, dialog, which);
                return;
            case 1:
                OnReceiveHandler.Companion.declineTranslateConsent(this.fragment, this.argument, dialog, which);
                return;
            case 2:
                ChatFragment.onConfirmDialogClick(this.fragment, this.argument, dialog, which);
                return;
            case 3:
                ChatFragment.onCancelDialogClick(this.fragment, this.argument, dialog, which);
                return;
            case 4:
                ChatFragment.onOptionDialogClick(this.fragment, this.argument, dialog, which);
                return;
            case 5:
                ChatFragment.onItemDialogClick(this.fragment, this.argument, dialog, which);
                return;
            case 6:
                ChatFragment.onPositiveDialogClick(this.fragment, this.argument, dialog, which);
                return;
            case 7:
                ChatFragment.onNegativeDialogClick(this.fragment, this.argument, dialog, which);
                return;
            case 8:
                ChatFragment.onNeutralDialogClick(this.fragment, this.argument, dialog, which);
                return;
            default:
                ChatFragment.onDismissDialogClick(this.fragment, this.argument, dialog, which);
                return;
        }
    }

    /**
     * The parameter order is the reverse of the three-argument constructor. handlerId is fixed at
     * 9, which sends clicks to the default branch.
     */
    public ChatFragmentArgumentDialogClickListener(String argument, ChatFragment fragment) {
        this.handlerId = 9;
        this.argument = argument;
        this.fragment = fragment;
    }
}
