package com.calvenia.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calvenia.vpn.manager.init.InitManager;
import com.calvenia.vpn.ui.main.HomeFragment;
import com.calvenia.vpn.ui.main.MainActivity;

import host.AppServerTest;
import host.AppRun;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppServerTest {

    @Test
    public void launcherRunsStartUpAndShowsServerBanners() throws Exception {
        AppRun run = new AppRun();
        assertTrue(run.launch() instanceof SplashActivity);
        run.confirmDialog();
        run.confirmDialog();
        Activity main = run.settle();

        assertTrue(main instanceof MainActivity);
        assertTrue(InitManager.getInstance().initialized);
        HomeFragment home = (HomeFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(com.jsvpn.fast.R.id.fcv_home);
        assertEquals(server.state().banners.size(), home.banner.getRealCount());
    }

    @Test
    public void pageAfterACrashRestartEnds() throws Exception {
        new java.io.File(core.QrCodeEncoder.getCrashMarkerPath()).createNewFile();

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(main.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pageOpenedBeforeStartUpGoesToSplash() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
