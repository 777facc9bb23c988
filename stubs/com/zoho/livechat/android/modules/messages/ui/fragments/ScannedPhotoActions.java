// Stand-in for a part of the chat SDK's chat screen (not served) that the app's listener classes
// call; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.net.Uri;

/** TakePictureResultHandler.kt: the new photo was scanned; its completion is not acted on. */
public final class ScannedPhotoActions {
    private ScannedPhotoActions() {
    }

    public static void onScanCompleted(String path, Uri uri) {
    }
}
