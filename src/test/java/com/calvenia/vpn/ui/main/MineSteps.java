package com.calvenia.vpn.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jsvpn.fast.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.auth.AuthRepository;
import host.AppRun;

/** Steps a user takes on the main screen and its drawer, for the drawer and settings tests. */
public final class MineSteps {

    public final AppRun run = new AppRun();

    public MainActivity main;

    /** Starts the app from its launcher, accepting the start-up dialogs, up to the main screen. */
    public MainActivity start() throws Exception {
        main = run.launchTo(MainActivity.class);
        return main;
    }

    /** Logs in through the app's own login call, as the login screen does. */
    public void login(String account, String password) throws Exception {
        AuthRepository.getInstance().loginByAccount(account, password).subscribe((info, error) -> {
        });
        run.settle();
    }

    public MineFragment mine() {
        return (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.fcv_mine);
    }

    /**
     * Taps view in the drawer. The drawer is left closed: Robolectric does not run its slide, so
     * an open drawer would never report closing; a row tapped with the drawer closed acts at once
     * (HomeListener), through the same createLoader path.
     */
    public Activity tapInDrawer(View view) throws Exception {
        return tap(view);
    }

    /** Taps view (after the click throttle's interval) and lets animations and work finish. */
    public Activity tap(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return run.settle();
    }

    /**
     * Taps view and waits (bounded) until the app asks for an activity; returns that intent
     * without starting it (a web page has no activity here).
     */
    public Intent tapForStart(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        AppRun.await("an activity started", () -> started() != null, Duration.ofMillis(50));
        return started();
    }

    /** The next activity the app asked for, left for the run to start. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Taps the row of the showing dialog whose text is text. */
    public Activity tapDialogRow(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View row = find(dialog.getWindow().getDecorView(), text);
        if (row == null) throw new AssertionError("no row " + text);
        return tap(row);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
