/*
 * Tests the launch path from SplashActivity to MainActivity against the server behind
 * server.state(). Each test starts an AppRun, or builds MainActivity directly with Robolectric. It
 * then checks the confirmations the run recorded, InitManager's initialized flag, the intents
 * started and the dialog left showing. offerUpdate changes the in-memory local config before the
 * run starts, so the splash sees a version 2.0 offer. updatePageOpened searches the run's recorded
 * intents for that offer's download URL.
 */
package com.calvenia.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calvenia.centralhub.services.config.beans.AndroidBean;
import com.calvenia.centralhub.services.config.beans.VersionBean;
import com.calvenia.vpn.manager.init.InitManager;
import com.calvenia.vpn.ui.main.HomeFragment;
import com.calvenia.vpn.ui.main.MainActivity;

import host.AppServerTest;
import host.AppRun;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import locator.ServiceLocator;
import platform.ConfigService;

public class SplashActivityTest extends AppServerTest {

    @Test
    public void launcherRunsStartUpAndShowsServerBanners() throws Exception {
        AppRun run = new AppRun();
        MainActivity main = run.launchTo(MainActivity.class);

        // the privacy gate and the daily statement, on the splash
        assertEquals(2, run.confirmed.size());
        // launchTo returns only once MainActivity is reached, so start-up has already run by this
        // point.
        assertTrue(InitManager.getInstance().initialized);
        // The home screen is the fragment hosted in fcv_home; the cast fails if any other fragment
        // sits there.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(com.jsvpn.fast.R.id.fcv_home);
        // Banners arrive asynchronously, so the check polls until the banner's real count equals
        // the number of banners the server holds.
        run.waitFor("the server's banners", () -> home.banner.getRealCount() == server.state().banners.size());
    }

    @Test
    public void optionalUpdateOpensItsPageThenStartUpGoesOn() throws Exception {
        // The offer must be in the config before the AppRun starts, because the splash reads it
        // during start-up.
        offerUpdate(false);
        AppRun run = new AppRun();
        run.launchTo(MainActivity.class);

        // The two start-up confirmations come first, so the update dialog, whose text is the
        // offer's content, is the third entry at index 2.
        assertEquals("Faster servers", run.confirmed.get(2));
        assertTrue(updatePageOpened(run));
    }

    @Test
    public void mustUpdateKeepsItsDialogAfterItsButton() throws Exception {
        offerUpdate(true);
        AppRun run = new AppRun();
        run.launch();
        // Because of the short-circuit &&, updatePageOpened is checked only on a poll where
        // pressConfirm returned non-null.
        run.waitFor("the update's page", () -> run.pressConfirm() != null && updatePageOpened(run));

        // settle returns the top activity; a forced update never leaves the splash.
        assertTrue(run.settle() instanceof SplashActivity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Start-up is held back while the forced update is pending, so InitManager stays
        // uninitialized.
        assertFalse(InitManager.getInstance().initialized);
    }

    /** The shipped config (its serverConfig, as the endpoints are empty) offers version 2.0. */
    private static void offerUpdate(boolean must) {
        AndroidBean android = new AndroidBean();
        android.setVersionCode(2);
        android.setVersionName("2.0");
        android.setContent("Faster servers");
        android.setMust(must);
        android.setDownloadUrls(java.util.List.of("http://127.0.0.1/app.apk"));
        VersionBean version = new VersionBean();
        version.setAndroid(android);
        // The version goes into the config object held by ConfigService; nothing is fetched to
        // replace it.
        ServiceLocator.get(ConfigService.class).getLocalConfig().getServerConfig().getData().setVersion(version);
    }

    private static boolean updatePageOpened(AppRun run) {
        // String.valueOf turns an intent without data into "null", which fails the match rather
        // than throwing.
        return run.started.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())
                && "http://127.0.0.1/app.apk".equals(String.valueOf(i.getData())));
    }

    @Test
    public void pageAfterACrashRestartEnds() throws Exception {
        // The crash marker's presence, with a modified time set just below, makes MainActivity
        // treat this opening as the page after a crash restart.
        java.io.File marker = new java.io.File(core.CrashMarker.getCrashMarkerPath());
        marker.createNewFile();
        // written just before the page opens, however long a loaded machine takes to create it
        marker.setLastModified(System.currentTimeMillis() + 60000);

        // setup() runs create, start and resume, so any finish or redirect decided at start is
        // already done.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(main.isFinishing());
        // Nothing is started in its place, unlike the test below, which expects a redirect to the
        // splash.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pageOpenedBeforeStartUpGoesToSplash() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Opened before start-up has run, MainActivity hands over to SplashActivity and finishes
        // itself.
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
