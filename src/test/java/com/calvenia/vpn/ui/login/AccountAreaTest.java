package com.calvenia.vpn.ui.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.calvenia.vpn.ui.main.MainActivity;

import host.AppHostTest;
import host.AppRun;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;

/** Shared start of the account-area tests: the app started the way a user starts it, logged out. */
public abstract class AccountAreaTest extends AppHostTest {

    protected ApiServer server;
    protected AppRun run;

    @Before
    public void startApp() throws Exception {
        server = startApiServer();
        seed();
        run = new AppRun();
        run.launch();
        run.confirmDialog();
        run.confirmDialog();
        assertTrue(run.settle() instanceof MainActivity);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Changes the server's data before the app starts (e.g. its config). */
    protected void seed() throws Exception {
    }

    /** Opens the login screen the way the app does for a caller that needs a user. */
    protected LoginActivity openLogin(boolean bind) throws Exception {
        Disposable d = Single.<Boolean>create(e -> LoginManager.getInstance().login(e, bind)).subscribe((a) -> { }, (e) -> { });
        Activity top = run.settle();
        return (LoginActivity) top;
    }

    /** POSTs a JSON body to an admin path of the stand-in server. */
    protected void admin(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl().replaceAll("/$", "") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
        c.disconnect();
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
        return click(login, com.jsvpn.fast.R.id.btn_login);
    }
}
