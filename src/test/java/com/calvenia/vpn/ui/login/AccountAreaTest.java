package com.calvenia.vpn.ui.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calvenia.vpn.ui.main.MainActivity;
import com.jsvpn.fast.R;

import host.AppServerTest;
import host.AppRun;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import login.LoginManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;


/** Shared start of the account-area tests: the app started the way a user starts it, logged out. */
public abstract class AccountAreaTest extends AppServerTest {

    protected AppRun run;

    @Before
    public void startApp() throws Exception {
        seed();
        run = new AppRun();
        run.launchTo(MainActivity.class);
    }

    /** Changes the server's data before the app starts (e.g. its config). */
    protected void seed() throws Exception {
    }

    /** Opens the login screen the way the app does for a caller that needs a user. */
    protected LoginActivity openLogin(boolean bind) throws Exception {
        Disposable d = Single.<Boolean>create(e -> LoginManager.getInstance().login(e, bind)).subscribe((a) -> { }, (e) -> { });
        return (LoginActivity) run.waitFor("the login screen", () -> run.top() instanceof LoginActivity);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) shown(a, id)).setText(text);
    }

    protected Activity click(Activity a, int id) throws Exception {
        return tap(shown(a, id));
    }

    /**
     * Taps row id of the main screen's drawer after opening the drawer to see it. The drawer is
     * closed again (without its slide, which Robolectric does not run) before the tap, which then
     * acts at once through the same createLoader path (HomeListener).
     */
    protected Activity clickInDrawer(Activity main, int id) throws Exception {
        DrawerLayout drawer = main.findViewById(R.id.dl_main);
        drawer.openDrawer(GravityCompat.START, false);
        run.settle();
        View v = shown(main, id);
        drawer.closeDrawer(GravityCompat.START, false);
        return tap(v);
    }

    private Activity tap(View v) throws Exception {
        // A user's taps are apart in time: the app ignores a second tap within its throttle window.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        v.performClick();
        return run.settle();
    }

    /** View id of a; fails unless the user sees it: shown, with a non-zero size. */
    protected static View shown(Activity a, int id) {
        View v = a.findViewById(id);
        String name = a.getResources().getResourceEntryName(id);
        assertTrue(name + " is not shown", v != null && v.isShown());
        assertTrue(name + " is shown " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        return v;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String str(int id, Object... args) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id, args);
    }

    protected Activity loginAsDemo() throws Exception {
        LoginActivity login = openLogin(false);
        type(login, com.jsvpn.fast.R.id.et_account, "demo");
        type(login, com.jsvpn.fast.R.id.et_password, "demo123");
        return clickToMain(login, com.jsvpn.fast.R.id.btn_login);
    }

    /** Clicks view id of a and waits for the main screen it leads to. */
    protected Activity clickToMain(Activity a, int id) throws Exception {
        click(a, id);
        return run.waitFor("the main screen", () -> run.top() instanceof MainActivity);
    }
}
