package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

/**
 * Maps kinds 0 to 4 to separate dialog handlers; 5 and above, or a negative kind, reach the close
 * handler. Each case ends in break, otherwise the switch would fall through into the next handler.
 */
public final class ChatFragmentDialogClickListener
implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;

    public ChatFragmentDialogClickListener(int n, ChatFragment chatFragment) {
        this.kind = n;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            case 0: {
                ChatFragment$filePickerResultLauncher$1$1$1$2.dismissAndOpenFilePicker(this.fragment, dialogInterface, n);
                break;
            }
            case 1: {
                ChatFragment$mobilistenBroadcastReceiver$1$onReceive$1$10.finishActivityOnClick(this.fragment, dialogInterface, n);
                break;
            }
            case 2: {
                ChatFragment.onAlertDialogClick(this.fragment, dialogInterface, n);
                break;
            }
            case 3: {
                ChatFragment.onConfirmDialogClick(this.fragment, dialogInterface, n);
                break;
            }
            case 4: {
                ChatFragment.onPromptDialogClick(this.fragment, dialogInterface, n);
                break;
            }
            default: {
                ChatFragment.onCloseDialogClick(this.fragment, dialogInterface, n);
            }
        }
    }
}
