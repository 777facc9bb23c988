package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * App code in appcompat's widget package: reads the callbacks an ActionMenuView keeps
 * package-private, for the menu callbacks in app.gms.account.MultiCallback.
 */
public final class MenuViewCallbacks {

    private MenuViewCallbacks() {
    }

    /** The MenuBuilder.Callback given by setMenuCallbacks, or null. */
    public static MenuBuilder.Callback menuBuilderCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }

    /** The item-click listener given by setOnMenuItemClickListener, or null. */
    public static ActionMenuView.OnMenuItemClickListener itemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }
}
