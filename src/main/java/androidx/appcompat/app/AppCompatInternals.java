package androidx.appcompat.app;

import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * App code in appcompat's app package: reaches the package-private members of
 * AppCompatDelegateImpl and WindowDecorActionBar that the callbacks in
 * app.gms.account.MultiCallback use.
 */
public final class AppCompatInternals {

    private AppCompatInternals() {
    }

    /** AppCompatDelegateImpl.checkCloseActionMenu: closes the action menu once per close. */
    public static void checkCloseActionMenu(AppCompatDelegate delegate, MenuBuilder menu) {
        ((AppCompatDelegateImpl) delegate).checkCloseActionMenu(menu);
    }

    /** The window callback of the delegate's window, or null. */
    public static Window.Callback windowCallback(AppCompatDelegate delegate) {
        return ((AppCompatDelegateImpl) delegate).mWindow.getCallback();
    }

    /** The view that holds the action bar. */
    public static View containerView(WindowDecorActionBar actionBar) {
        return actionBar.mContainerView;
    }
}
