// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.view.View;
import android.view.WindowManager;

/** ChatFragmentShareConfirmation.kt: the preview's back button removes the preview. */
public final class ChatFragment$shareConfirmation$1 {
    private ChatFragment$shareConfirmation$1() {
    }

    public static void removePreviewView(WindowManager manager, View previewView, View clicked) {
        if (manager != null && previewView != null && previewView.getParent() != null) manager.removeViewImmediate(previewView);
    }
}
