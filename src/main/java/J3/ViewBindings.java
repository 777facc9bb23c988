package J3;

import android.view.View;

/**
 * androidx's ViewBindings.findChildViewById under the name and argument order these generated
 * bindings use.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
