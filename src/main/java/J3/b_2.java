package J3;

import android.view.View;

/**
 * androidx's ViewBindings.findChildViewById under the shrunk name and argument order these
 * generated bindings use.
 */
public final class b_2 {

    private b_2() {
    }

    public static View g(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
