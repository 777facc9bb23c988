// Stand-in for the private state of appcompat's ViewUtils (the once-only lookup of the hidden
// View.computeFitSystemWindows method, inlined in app.auth2.TypedDelegate): not reachable from
// outside the class.
package androidx.appcompat.widget;

import java.lang.reflect.Method;

public final class FitSystemWindowsMethod {

    /** Whether the lookup was tried. */
    public static boolean lookedUp;
    /** The method found, null when the lookup failed. */
    public static Method method;

    private FitSystemWindowsMethod() {
    }
}
