package com.calvenia.vpn.ui.shop;

import android.widget.Toast;

import com.calvenia.vpn.ui.main.MainScreenRun;

import org.robolectric.shadows.ShadowToast;

/**
 * Base of the shop, payment and web-page tests: the main screen's run (the API stand-in and the app
 * started from its launcher, signed in as the seed's "demo" when asked) and the toasts they check.
 */
public abstract class PayRun extends MainScreenRun {

    /** Whether a toast with text was shown. */
    protected static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
