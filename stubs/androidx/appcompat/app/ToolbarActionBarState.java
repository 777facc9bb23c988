// Stand-in for appcompat's package-private ToolbarActionBar (its Toolbar menu-click listener is
// merged into app.smartrefresh.adapter.MultiTypeWrapper): not reachable from outside its package.
package androidx.appcompat.app;

import android.view.Window;

public class ToolbarActionBarState {

    /** mWindowCallback: the window callback that menu item clicks go to. */
    public final Window.Callback windowCallback;

    public ToolbarActionBarState(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
