/*
 * Exercises the settings screen against the test server and VPN layer. Before each test the VPN is
 * disconnected, mode is global and enhanced mode none, demo is logged in through MineSteps, and
 * the settings screen is opened from the drawer; after each test the VPN is disconnected again.
 * The tests check that choices reach both VpnConfig and its saved MMKV form, that access-control
 * changes restart a connected TunService, and the about, clear-cache and log-upload paths.
 */
package com.calvenia.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.os.PowerManager;
import android.provider.Settings;

import com.calvenia.vpn.manager.clash.ClashManager;
import com.calvenia.vpn.ui.main.MineSteps;
import com.github.kr328.clash.service.TunService;
import com.github.kr328.clash.service.model.AccessControlMode;
import com.jsvpn.fast.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.config.VpnConfig;
import connection.AccountManager;
import host.AppServerTest;
import settings.SettingsStore;

/** The settings screen as opened from the drawer. */
public class SettingActivityTest extends AppServerTest {

    private MineSteps steps;
    private SettingActivity settings;

    @Before
    public void openSettings() throws Exception {
        server.state().config.addProperty("close_switch", true);
        // A connection left by an earlier test is dropped first; blockingGet waits until the
        // disconnect is done.
        AccountManager.getInstance().disconnect().blockingGet();
        VpnConfig.getInstance().settings.setVpnMode("global");
        VpnConfig.getInstance().settings.setEnhancedMode("none");
        // Saving the baseline modes means storedVpnSettings starts from global and none, so later
        // checks see only what the tap changed.
        VpnConfig.getInstance().save();
        steps = new MineSteps();
        steps.start();
        steps.login("demo", "demo123");
        settings = (SettingActivity) steps.tapInDrawer(steps.mine().settingLayout);
    }

    @After
    public void unbindVpn() {
        AccountManager.getInstance().disconnect().blockingGet();
    }

    /**
     * The raw saved settings string in the data_center store; tests only look for a quoted value
     * inside it.
     */
    private static String storedVpnSettings() {
        return MMKV.mmkvWithID("data_center").decodeString("data_center_vpn_settings");
    }

    @Test
    public void choosingRuleModeSavesItAndTheRowShowsIt() throws Exception {
        assertEquals(settings.getString(R.string.app_home_mode_global), settings.modeValue.getText().toString());
        steps.tap(settings.modeLayout);
        steps.tapDialogRow(settings.getString(R.string.app_home_mode_rule));

        assertEquals("rule", VpnConfig.getInstance().settings.getVpnMode());
        // The quoted rule in storage shows the choice was saved, not only changed in memory.
        assertTrue(storedVpnSettings().contains("\"rule\""));
        assertEquals(settings.getString(R.string.app_home_mode_rule), settings.modeValue.getText().toString());
    }

    @Test
    public void batteryRowAsksForTheExemptionOrSaysItIsGiven() throws Exception {
        Intent request = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                .setData(android.net.Uri.parse("package:" + RuntimeEnvironment.getApplication().getPackageName()));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.android.settings";
        handler.activityInfo.name = "com.android.settings.BatteryRequest";
        // Registers a handler for the battery-exemption intent with Robolectric's package manager
        // so the screen finds one; tapForStart returns the intent the tap started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(request, handler);
        Intent asked = steps.tapForStart(settings.batteryLayout);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        assertEquals("package:" + settings.getPackageName(), asked.getDataString());

        PowerManager pm = (PowerManager) settings.getSystemService(Context.POWER_SERVICE);
        shadowOf(pm).setIgnoringBatteryOptimizations(settings.getPackageName(), true);
        // Once the exemption is granted, the same tap shows a toast instead of starting anything.
        steps.tap(settings.batteryLayout);
        assertEquals(settings.getString(R.string.app_setting_battery_ignored), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fakeIpToggleSavesFakeIpAndNone() throws Exception {
        // Each tap flips the mode between fake-ip and none and saves it at once.
        steps.tap(settings.fakeIpToggle);
        assertEquals("fake-ip", VpnConfig.getInstance().settings.getEnhancedMode());
        assertTrue(storedVpnSettings().contains("\"fake-ip\""));
        steps.tap(settings.fakeIpToggle);
        assertEquals("none", VpnConfig.getInstance().settings.getEnhancedMode());
        assertTrue(storedVpnSettings().contains("\"none\""));
    }

    @Test
    public void accessControlModeAndAppListChangesRestartAConnectedVpn() throws Exception {
        AccountManager vpn = AccountManager.getInstance();
        vpn.connect().blockingGet();
        // Started services are cleared and the empty loop drains stopped ones, so the checks below
        // see only the stop and start caused by the mode change.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
        }

        steps.tap(settings.accessControlModeLayout);
        steps.tapDialogRow(settings.getString(R.string.app_setting_access_control_mode_allow_selected_apps));
        assertEquals(AccessControlMode.AcceptSelected, new SettingsStore(settings).getAccessControlMode());
        assertEquals(settings.getString(R.string.app_setting_access_control_mode_allow_selected_apps),
                settings.accessControlModeValue.getText().toString());
        // A stop followed by a start of TunService is the restart, and the VPN stays connected
        // through it.
        assertEquals(TunService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(TunService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(vpn.connected);

        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        // Installs a package so the app picker has a known row to select.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(browser);
        Intent open = steps.tapForStart(settings.accessControlPackageLayout);
        AccessControlPackageActivity picker = (AccessControlPackageActivity) steps.run.settle();
        for (android.widget.CheckBox box : picker.boxes) {
            // Boxes are tagged with package names; only the installed browser ends up checked.
            box.setChecked("org.example.browser".equals(box.getTag()));
        }
        picker.findViewById(R.id.btn_confirm).performClick();
        // The picker's result is handed back to the settings screen by hand through Robolectric's
        // receiveResult, with the picker's own result code and intent.
        shadowOf(settings).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        steps.run.settle();

        assertTrue(new SettingsStore(settings).getPackages().contains("org.example.browser"));
        // Changing the app list stops TunService again while the VPN remains connected.
        assertEquals(TunService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(vpn.connected);
    }

    @Test
    public void aboutShowsTheVersionAndItsTapsOpenTheClashDashboard() throws Exception {
        AboutActivity about = (AboutActivity) steps.tap(settings.aboutLayout);
        String version = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        assertTrue(about.versionText.getText().toString().contains(version));

        assertTrue("version shown", about.versionText.isShown() && about.versionText.getWidth() > 0 && about.versionText.getHeight() > 0);
        // Nothing starts before any of the eight taps, 100 ms apart on the shadow clock, so only
        // the eighth tap opens the dashboard.
        for (int i = 0; i < 8; i++) {
            assertEquals(null, MineSteps.started());
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            about.versionText.performClick();
        }
        // The Clash core (stand-in) gave ClashManager its controller's address on this machine.
        ClashManager clash = ClashManager.getInstance();
        // The address is the failure message; it must be a loopback host followed by a port.
        assertTrue(clash.address, clash.address.startsWith("127.0.0.1:"));
        Intent open = MineSteps.started();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The dashboard link carries the port taken from address after the loopback prefix, plus
        // ClashManager's secret.
        assertEquals("https://metacubexd.pages.dev/#/setup?http=true&hostname=127.0.0.1&port=" + clash.address.substring("127.0.0.1:".length())
                + "&secret=" + clash.secret, open.getDataString());
    }

    @Test
    public void clearCacheRemovesTheStoredConfigAndShowsItsDialog() throws Exception {
        MMKV.mmkvWithID("data_center").encode("data_center_api_config_7", "{}");
        steps.tap(settings.clearLayout);
        // Clearing removes the stored config at once, before the dialog is answered.
        assertEquals(null, MMKV.mmkvWithID("data_center").decodeString("data_center_api_config_7"));
        // Confirming starts the app over from its launcher, which loads the config afresh.
        assertEquals(settings.getString(R.string.app_clear_cache_success_dialog_content), steps.run.confirmDialog());
        assertNotNull(MMKV.mmkvWithID("data_center").decodeString("data_center_api_config_7"));
    }

    @Test
    public void moreUploadsTheLogsToTheServer() throws Exception {
        assertEquals(android.view.View.VISIBLE, settings.moreLayout.getVisibility());
        MoreActivity more = (MoreActivity) steps.tap(settings.moreLayout);
        more.uploadLogLayout.performClick();
        // The upload runs in the background, so the test waits until the server records one.
        steps.run.waitFor("the log upload", () -> !server.state().uploads.isEmpty());
        Map.Entry<String, Long> upload = server.state().uploads.entrySet().iterator().next();
        // The upload key sits under demo's log folder, ends in .log.zip, and has a size above
        // zero.
        assertTrue(upload.getKey().startsWith("logs/demo/") && upload.getKey().endsWith(".log.zip"));
        assertTrue(upload.getValue() > 0);
        assertEquals(more.getString(R.string.app_upload_log_success_dialog_content), steps.run.confirmDialog());
    }
}
