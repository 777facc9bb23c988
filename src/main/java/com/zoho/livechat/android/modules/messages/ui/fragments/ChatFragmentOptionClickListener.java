package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

import com.zoho.livechat.android.models.Department;
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageActionsBottomSheet;

import java.util.ArrayList;

/**
 * payload's type depends on kind: 0 a MessageOperationData, 1 an ArrayList, 2 a Department,
 * anything else an EditText. The two constructors differ only in argument order and fill the same
 * fields.
 */
public final class ChatFragmentOptionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChatFragment fragment;
    public final Object payload;

    public ChatFragmentOptionClickListener(ChatFragment chatFragment, Object object, int n) {
        this.kind = n;
        this.fragment = chatFragment;
        this.payload = object;
    }

    public ChatFragmentOptionClickListener(Object object, ChatFragment chatFragment, int n) {
        this.kind = n;
        this.payload = object;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            case 0 -> {
                MessageActionsBottomSheet.MessageOperationData messageOperationData = (MessageActionsBottomSheet.MessageOperationData) this.payload;
                ChatFragment chatFragment = this.fragment;
                ChatFragment$messageActionsBottomSheetView$2$1.deleteMessageConfirmed(messageOperationData, chatFragment, dialogInterface, n);
            }
            case 1 -> {
                ArrayList arrayList = (ArrayList) this.payload;
                ChatFragment chatFragment = this.fragment;
                ChatFragment$onRequestLog$1$1$1.onLogDialogClick(chatFragment, arrayList, dialogInterface, n);
            }
            case 2 -> {
                Department department = (Department) this.payload;
                ChatFragment chatFragment = this.fragment;
                ChatFragment.onDepartmentSelected(chatFragment, department, dialogInterface, n);
            }
            // Any kind other than 0 to 2 expects an EditText here.
            default -> {
                EditText editText = (EditText) this.payload;
                ChatFragment chatFragment = this.fragment;
                ChatFragment.onInputDialogClick(editText, chatFragment, dialogInterface, n);
            }
        }
    }
}
