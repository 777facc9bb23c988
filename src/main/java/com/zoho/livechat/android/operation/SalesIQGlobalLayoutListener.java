/*
 * Forwards each global layout pass of the observed view tree to the application manager's static
 * handleGlobalLayout, keeping no state of its own.
 */
package com.zoho.livechat.android.operation;

import android.view.ViewTreeObserver;

public final class SalesIQGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public final void onGlobalLayout() {
        SalesIQApplicationManager.handleGlobalLayout();
    }
}
