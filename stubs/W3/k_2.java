// Stand-in for the private edge-to-edge state of material's BottomSheetDialog (its behavior, sheet
// view and EdgeToEdgeCallback), under the names this app's R8 build gave them: the real fields are
// private to BottomSheetDialog, whose insets listener R8 merged into app.gms.account.MultiCallback.
package W3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class k_2 extends BottomSheetDialog {
    /** The sheet's behavior. */
    public BottomSheetBehavior<FrameLayout> f;
    /** The sheet view. */
    public View i;
    /** The callback that keeps the sheet clear of the status bar, or null. */
    public j_2 m;

    public k_2(Context context) {
        super(context);
        this.f = getBehavior();
    }
}
