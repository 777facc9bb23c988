// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.net.Uri;

/** TakePictureResultHandler.kt: the new photo was scanned; its completion is not acted on. */
public final class ChatFragment$takePictureResultLauncher$1$1 {
    private ChatFragment$takePictureResultLauncher$1$1() {
    }

    public static void onScanCompleted(String path, Uri uri) {
    }
}
