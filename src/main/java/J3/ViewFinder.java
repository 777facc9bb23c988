package J3;

import android.view.View;

/**
 * androidx's ViewBindings.findChildViewById under the name and argument order these generated
 * bindings use.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
