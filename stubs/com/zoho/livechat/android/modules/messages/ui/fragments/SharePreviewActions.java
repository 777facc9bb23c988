// Stand-in for a part of the chat SDK's chat screen (not served) that the app's listener classes
// call; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.view.View;
import android.view.WindowManager;

/** ChatFragmentShareConfirmation.kt: the preview's back button removes the preview. */
public final class SharePreviewActions {
    private SharePreviewActions() {
    }

    public static void removePreviewView(WindowManager manager, View previewView, View clicked) {
        if (manager != null && previewView != null && previewView.getParent() != null) manager.removeViewImmediate(previewView);
    }
}
