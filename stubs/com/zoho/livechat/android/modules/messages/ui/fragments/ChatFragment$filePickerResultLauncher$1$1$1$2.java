// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.content.DialogInterface;

/** FilePickerResultHandler.kt: the size dialog's button opens the file picker again. */
public final class ChatFragment$filePickerResultLauncher$1$1$1$2 {
    private ChatFragment$filePickerResultLauncher$1$1$1$2() {
    }

    public static void dismissAndOpenFilePicker(ChatFragment fragment, DialogInterface dialog, int which) {
        FilePickerResultHandlerKt.dismissAndOpenFilePicker(fragment, dialog, which);
    }
}
