package com.calvenia.vpn.ui.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.calvenia.vpn.ui.main.MainActivity;

import host.AppServerTest;
import host.AppRun;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import login.LoginManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;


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
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected Activity click(Activity a, int id) throws Exception {
        View v = a.findViewById(id);
        // A user's taps are apart in time: the app ignores a second tap within its throttle window.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        v.performClick();
        return run.settle();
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
