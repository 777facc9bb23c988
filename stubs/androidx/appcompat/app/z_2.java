// Stand-in for appcompat's package-private AppCompatDelegateImpl (the status-guard state that the
// merged insets listener in app.auth2.TypedDelegate updates): not reachable from outside its package.
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class z_2 {

    /** The context the delegate was made for. */
    public Context k;
    /** The sub-decor that holds the action bar and the content. */
    public ViewGroup A;
    /** The action mode bar, null until an action mode is shown. */
    public View v;
    /** The view drawn behind the status bar while the action mode bar overlays it. */
    public View C;
    /** Whether the action mode overlays the content. */
    public boolean H;
    /** Reused insets rectangles. */
    public Rect o0;
    public Rect p0;

    public z_2(Context context, ViewGroup subDecor) {
        this.k = context;
        this.A = subDecor;
    }
}
