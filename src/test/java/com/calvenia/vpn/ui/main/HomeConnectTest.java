/*
 * Tests the home screen's connect switch through MainScreenRun. It covers a full connect with the
 * VPN consent result and TunService, then a disconnect. It also covers refusals: an expired VIP,
 * used-up traffic, expiry judged by the server's clock, and a logged-out user. Changes to the
 * server's account data are made inside synchronized blocks on server.state(). The app reads that
 * state while a test changes it, and the lock keeps the two apart.
 */
package com.calvenia.vpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.github.kr328.clash.service.TunService;
import com.jsvpn.fast.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's connect switch. */
public class HomeConnectTest extends MainScreenRun {

    @Test
    public void switchConnectsThroughTheCoreAndDisconnects() throws Exception {
        HomeFragment home = home(openMain(true));
        // While disconnected, the switch shows the connect text.
        assertEquals(text(R.string.app_home_connect), home.tv_switch.getText().toString());

        // The system asks for the VPN consent once; the user allows it.
        Intent consent = tapForIntent(home.fl_switch);
        // Asking for consent does not connect yet.
        assertFalse(connection.AccountManager.getInstance().connected);
        // prepare returning null means consent is already granted, so no second consent intent
        // follows the result below.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        // Hands back the consent intent's result as RESULT_OK, as the system dialog would.
        shadowOf(home.requireActivity()).receiveResult(consent, Activity.RESULT_OK, null);
        // settle lets the connect started by the result finish before the checks.
        run.settle();
        assertTrue(connection.AccountManager.getInstance().connected);
        assertTrue(home.iv_switch.isSelected());
        assertEquals(text(R.string.app_home_disconnect), home.tv_switch.getText().toString());
        // Connecting starts TunService.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TunService.class.getName(), started.getComponent().getClassName());

        // The second tap disconnects, and no consent is asked again.
        tap(home.fl_switch);
        assertFalse(connection.AccountManager.getInstance().connected);
        assertFalse(home.iv_switch.isSelected());
        assertEquals(text(R.string.app_home_connect), home.tv_switch.getText().toString());
        // Disconnecting stops the same service.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(TunService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void expiredVipOrUsedTrafficGivesTheShopDialogInstead() throws Exception {
        synchronized (server.state()) {
            // The expiry is one minute in the past, so the first tap must refuse with the
            // expired-VIP message.
            demo().expire_time_v2 = System.currentTimeMillis() - 60_000;
        }
        HomeFragment home = home(openMain(true));
        tap(home.fl_switch);
        assertFalse(connection.AccountManager.getInstance().connected);
        assertEquals(text(R.string.app_home_connect_error_vip_expire), dialogMessage());
        // Dismissing this dialog lets dialogMessage read the next one instead.
        ShadowDialog.getLatestDialog().dismiss();

        // Billing 1 (traffic only): a valid expiry does not matter, used-up traffic does.
        synchronized (server.state()) {
            demo().billing_type = 1;
            demo().d = demo().transfer_enable;
        }
        // Refreshing reloads the account, so the switch sees the billing and traffic changed
        // above.
        tap(home.iv_vip_refresh);
        tap(home.fl_switch);
        assertFalse(connection.AccountManager.getInstance().connected);
        assertEquals(text(R.string.app_home_connect_error_traffic_over), dialogMessage());
        // The dialog's positive button leads to the shop.
        Intent shop = tapForIntent(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("com.calvenia.vpn.ui.ShopActivity", shop.getComponent().getClassName());
    }

    @Test
    public void expiryIsJudgedByTheServersClockNotTheDevices() throws Exception {
        synchronized (server.state()) {
            // The expiry is one hour ahead of the device clock.
            demo().expire_time_v2 = System.currentTimeMillis() + 3_600_000;
        }
        HomeFragment home = home(openMain(true));
        // The device's clock a day behind the server's (the last answer's Date header).
        app.auth.AppFacade.updateServerTime(System.currentTimeMillis() + 86_400_000);
        tap(home.fl_switch);
        assertFalse(connection.AccountManager.getInstance().connected);
        assertEquals(text(R.string.app_home_connect_error_vip_expire), dialogMessage());
    }

    @Test
    public void loggedOutSwitchAsksForLogin() throws Exception {
        HomeFragment home = home(openMain(false));
        // tap returns the top activity after settling, here the login screen.
        Activity login = tap(home.fl_switch);
        assertFalse(connection.AccountManager.getInstance().connected);
        assertTrue(login.getClass().getName(), login.getClass().getSimpleName().contains("Login"));
    }
}
