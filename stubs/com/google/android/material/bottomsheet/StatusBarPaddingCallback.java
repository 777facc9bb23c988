// Stand-in for the private EdgeToEdgeCallback of material's BottomSheetDialog (see
// EdgeToEdgeSheetDialog): pads the sheet below the status bar while it is pulled up under it.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

public class StatusBarPaddingCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final WindowInsetsCompat insets;
    private final int initialPaddingTop;
    private Window window;

    public StatusBarPaddingCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.insets = insets;
        this.initialPaddingTop = bottomSheet.getPaddingTop();
    }

    /** The window whose status bar the sheet keeps clear of. */
    public void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    private void setPaddingForPosition(View bottomSheet) {
        if (window == null) {
            return;
        }
        int statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int top = bottomSheet.getTop() < statusBarTop ? statusBarTop - bottomSheet.getTop() : initialPaddingTop;
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), top, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
    }
}
