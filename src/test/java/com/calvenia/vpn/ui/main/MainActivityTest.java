/*
 * Tests the main screen: the touch hook into the interaction listeners, opening the drawer with
 * the logged-in account, and the refresh-account intent extra. Tests go through MainScreenRun's
 * openMain, home and settle helpers. The drawer's slide is driven frame by frame, as no frames are
 * drawn. The refresh test changes the server's account, then delivers new intents with and without
 * EXTRA_REFRESH_ACCOUNT.
 */
package com.calvenia.vpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import androidx.core.view.GravityCompat;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jsvpn.fast.R;

import org.junit.Test;

import interaction.InteractionListeners;
import locator.ServiceLocator;

/** The main screen with its drawer, and the refresh-account extra. */
public class MainActivityTest extends MainScreenRun {

    @Test
    public void menuOpensTheDrawerWithTheAccount() throws Exception {
        MainActivity main = openMain(true);
        // A touch on the screen tells the interaction listeners.
        int[] told = {0};
        // The listener counts its calls in a one-element array, since a lambda can't change a
        // local int.
        ServiceLocator.get(InteractionListeners.class).listeners.add((Runnable) () -> told[0]++);
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        // A DOWN followed by a CANCEL tells the listeners once.
        assertEquals(1, told[0]);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        tap(home(main).iv_menu);
        // Robolectric draws no frames: the drawer's slide runs as each frame's draw would run it.
        for (int frame = 0; frame < 60; frame++) {
            // Sixty passes of 16 ms each give the slide about one second.
            main.drawerLayout.computeScroll();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        // The drawer's MineFragment shows the demo account's name among its texts.
        assertTrue(HomeFeaturesTest.AppRunTexts.of(mine.requireView()).contains("demo"));
    }

    @Test
    public void refreshAccountExtraReloadsTheAccount() throws Exception {
        MainActivity main = openMain(true);
        HomeFragment home = home(main);
        // At the start the account is not lifelong.
        assertFalse(home.tv_vip_time.getText().toString().equals(text(R.string.app_home_vip_lifelong)));
        synchronized (server.state()) {
            demo().is_lifelong = true;
        }
        // Without the extra nothing is reloaded.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, new Intent(main, MainActivity.class));
        run.settle();
        assertFalse(home.tv_vip_time.getText().toString().equals(text(R.string.app_home_vip_lifelong)));

        Intent refresh = new Intent(main, MainActivity.class).putExtra(MainActivity.EXTRA_REFRESH_ACCOUNT, true);
        // Only an intent carrying EXTRA_REFRESH_ACCOUNT set to true reloads the account.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, refresh);
        // The reload is asynchronous, so the check polls until the lifelong text shows.
        waitFor("the lifelong VIP time", () -> home.tv_vip_time.getText().toString().equals(text(R.string.app_home_vip_lifelong)));
        assertEquals(text(R.string.app_home_vip_lifelong), home.tv_vip_time.getText().toString());
    }
}
