// Stand-in for appcompat's package-private AppCompatDelegateImpl (the status-guard state that the
// merged insets listener in app.auth2.TypedDelegate updates): not reachable from outside its package.
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class AppCompatDelegateState {

    /** The context the delegate was made for. */
    public Context context;
    /** The sub-decor that holds the action bar and the content. */
    public ViewGroup subDecor;
    /** The action mode bar, null until an action mode is shown. */
    public View actionModeView;
    /** The view drawn behind the status bar while the action mode bar overlays it. */
    public View statusGuard;
    /** Whether the action mode overlays the content. */
    public boolean overlayActionMode;
    /** Reused insets rectangles. */
    public Rect tempRect1;
    public Rect tempRect2;

    public AppCompatDelegateState(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
