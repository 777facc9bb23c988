/*
 * A Runnable whose target is cast according to kind. Kinds 0 and 1 treat it as an
 * ImageViewerFragment and call its apply or restore handler. Any other value treats it as an
 * EditText and passes it to ChatFragment.focusEditText.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.widget.EditText;

public final class ImageViewerFocusRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ImageViewerFocusRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> ImageViewerFragment.applyViewerState((ImageViewerFragment)this.target);
            case 1 -> ImageViewerFragment.restoreViewerState((ImageViewerFragment)this.target);
            default -> ChatFragment.focusEditText((EditText)this.target);
        }
    }
}
