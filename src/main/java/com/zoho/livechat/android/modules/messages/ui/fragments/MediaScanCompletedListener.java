/*
 * Receives the media scanner's completion callback and forwards the scanned path and its Uri. Kind
 * 0 sends them to ScannedPhotoActions, and any other value sends them to
 * ChatFragment.onMediaScanCompleted.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;

    public MediaScanCompletedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (this.kind == 0) {
            ScannedPhotoActions.onScanCompleted(path, uri);
        } else {
            ChatFragment.onMediaScanCompleted(path, uri);
        }
    }
}
