package com.calvenia.vpn.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jsvpn.fast.R;

import java.time.Duration;

import app.auth.AuthRepository;
import host.AppServerTest;
import host.AppRun;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import server.State;

/**
 * Base of the main-screen tests: the API stand-in on a free port, the app started from its launcher
 * (start-up dialogs accepted), optionally signed in as the seed's "demo" user through the app's
 * own login.
 */
public abstract class MainScreenRun extends AppServerTest {

    protected AppRun run;

    @Before
    public void logTo() {
        org.robolectric.shadows.ShadowLog.stream = System.getProperty("log") == null ? null : System.out;
    }

    /** Launches the app to its main screen, signed in as demo when login. */
    protected MainActivity openMain(boolean login) throws Exception {
        run = new AppRun();
        MainActivity main = run.launchTo(MainActivity.class);
        if (login) {
            AuthRepository.getInstance().loginByAccount("demo", "demo123").subscribe(info -> { }, error -> { });
            run.waitFor("demo signed in", () -> AuthRepository.getInstance().loggedIn);
        }
        return main;
    }

    protected static HomeFragment home(Activity main) {
        return (HomeFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.fcv_home);
    }

    /** A user's tap (after the click throttle's interval) and the work it starts. */
    protected Activity tap(View view) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        view.performClick();
        return run.settle();
    }

    /** Settles until done holds, for work that waits on real timers. */
    protected Activity waitFor(String what, java.util.function.BooleanSupplier done) throws Exception {
        return run.waitFor(what, done);
    }

    /** Taps view and waits (bounded) for the activity it starts, without starting it. */
    protected Intent tapForIntent(View view) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        view.performClick();
        AppRun.await("an activity started", () -> nextStarted() != null, Duration.ZERO);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the switch, allows the VPN consent and settles: the VPN is up. */
    protected void connect(HomeFragment home) throws Exception {
        Intent consent = tapForIntent(home.fl_switch);
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
        shadowOf(home.requireActivity()).receiveResult(consent, Activity.RESULT_OK, null);
        run.settle();
    }

    protected State.User demo() {
        return server.state().findAccount("demo");
    }

    protected static String text(int res, Object... args) {
        return RuntimeEnvironment.getApplication().getString(res, args);
    }

    /** The message of the dialog in front, or null. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** The title of the dialog in front, or null. */
    protected static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? "" : title.getText().toString();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
