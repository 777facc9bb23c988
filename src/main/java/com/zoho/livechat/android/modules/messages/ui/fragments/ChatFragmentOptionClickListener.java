/*
 * Handles a ChatFragment dialog button by passing an untyped payload to one of four handlers
 * chosen by kind. The payload is cast only when the click arrives, so its type must match the
 * kind. That means message operation data for 0, a list for 1, a Department for 2 and an EditText
 * for any other value.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zoho.livechat.android.models.Department;
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageActionsBottomSheet;

import java.util.ArrayList;

public final class ChatFragmentOptionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;
    public final Object payload;

    /**
     * Both constructors take an explicit kind and store the same three fields. They differ only in
     * argument order, which has no effect on dispatch.
     */
    public ChatFragmentOptionClickListener(ChatFragment fragment, Object payload, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.payload = payload;
    }

    public ChatFragmentOptionClickListener(Object payload, ChatFragment fragment, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0 -> {
                DeleteMessageDialogActions.deleteMessageConfirmed((MessageActionsBottomSheet.MessageOperationData) this.payload, this.fragment, dialogInterface, which);
            }
            // The payload is cast to a raw ArrayList, so its element type is not checked here and
            // is left to the handler.
            case 1 -> {
                ChatFragmentRequestLogKt.onLogDialogClick(this.fragment, (ArrayList) this.payload, dialogInterface, which);
            }
            case 2 -> {
                ChatFragment.onDepartmentSelected(this.fragment, (Department) this.payload, dialogInterface, which);
            }
            default -> {
                // This handler takes the EditText before the fragment, the reverse of the other
                // branches.
                ChatFragment.onInputDialogClick((EditText) this.payload, this.fragment, dialogInterface, which);
            }
        }
    }
}
