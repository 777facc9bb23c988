// Stand-in for appcompat's package-private ViewUtils.Api29Impl (API 29+ computeFitSystemWindows,
// called from app.auth2.TypedDelegate): not reachable from outside its package.
package androidx.appcompat.widget;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class FitSystemWindowsApi29 {

    private FitSystemWindowsApi29() {
    }

    /** Lets view take what it fits of inoutInsets; inoutInsets is left with the rest. */
    public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
        Insets insets = view.computeSystemWindowInsets(
                new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build(),
                outLocalInsets).getSystemWindowInsets();
        inoutInsets.set(insets.left, insets.top, insets.right, insets.bottom);
    }
}
