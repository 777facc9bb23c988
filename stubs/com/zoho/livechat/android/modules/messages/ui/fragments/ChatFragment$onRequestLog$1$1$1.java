// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

import java.util.ArrayList;

/** ChatFragmentRequestLog.kt: the buttons of the log request dialog. */
public final class ChatFragment$onRequestLog$1$1$1 {
    private ChatFragment$onRequestLog$1$1$1() {
    }

    @SuppressWarnings("unchecked")
    public static void onLogDialogClick(ChatFragment fragment, ArrayList list, DialogInterface dialog, int which) {
        ChatFragmentRequestLogKt.onLogDialogClick(fragment, (ArrayList<String>) list, dialog, which);
    }
}
