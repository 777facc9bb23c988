// Stand-in for the private edge-to-edge state of material's BottomSheetDialog (its behavior, sheet
// view and EdgeToEdgeCallback): the real fields are private to BottomSheetDialog, whose insets
// listener app.gms.account.MultiCallback implements.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class EdgeToEdgeSheetDialog extends BottomSheetDialog {
    /** The sheet's behavior. */
    public BottomSheetBehavior<FrameLayout> behavior;
    /** The sheet view. */
    public View bottomSheet;
    /** The callback that keeps the sheet clear of the status bar, or null. */
    public StatusBarPaddingCallback edgeToEdgeCallback;

    public EdgeToEdgeSheetDialog(Context context) {
        super(context);
        this.behavior = getBehavior();
    }
}
