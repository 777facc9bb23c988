/*
 * A stateless dialog button listener that forwards the dialog and the pressed button to
 * DeleteMessageDialogActions.dismissDialog.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

public final class MessageActionsDialogClickListener
implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DeleteMessageDialogActions.dismissDialog(dialogInterface, which);
    }
}
