/*
 * Dispatches a ChatFragment dialog button click to one of six handlers chosen by kind. Two of
 * these are Kotlin file-level functions and four are static ChatFragment methods. The dialog and
 * the pressed button are forwarded unchanged, so each handler decides what the button does.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

public final class ChatFragmentDialogClickListener
implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;

    public ChatFragmentDialogClickListener(int kind, ChatFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Kinds 0 and 1 go to the file-level handlers, and 2 to 4 go to the alert, confirm and
        // prompt handlers. Every other value, negatives included, reaches the close handler.
        switch (this.kind) {
            case 0: {
                FilePickerResultHandlerKt.dismissAndOpenFilePicker(this.fragment, dialogInterface, which);
                break;
            }
            case 1: {
                ChatFragmentConversationCheckKt.finishActivityOnClick(this.fragment, dialogInterface, which);
                break;
            }
            case 2: {
                ChatFragment.onAlertDialogClick(this.fragment, dialogInterface, which);
                break;
            }
            case 3: {
                ChatFragment.onConfirmDialogClick(this.fragment, dialogInterface, which);
                break;
            }
            case 4: {
                ChatFragment.onPromptDialogClick(this.fragment, dialogInterface, which);
                break;
            }
            default: {
                ChatFragment.onCloseDialogClick(this.fragment, dialogInterface, which);
            }
        }
    }
}
