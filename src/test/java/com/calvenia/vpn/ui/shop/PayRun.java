package com.calvenia.vpn.ui.shop;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;


import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.auth.AuthRepository;
import host.AppHostTest;
import host.AppRun;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * Base of the shop, payment and web-page tests: the API stand-in and the app started
 * from its launcher, signed in as the seed's "demo" through the app's own login when asked.
 */
public abstract class PayRun extends AppHostTest {

    protected ApiServer server;
    protected AppRun run;

    @Before
    public void startServer() throws Exception {
        server = startApiServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches the app to its main screen (start-up dialogs accepted), signed in as demo when login. */
    protected Activity openMain(boolean login) throws Exception {
        run = new AppRun();
        run.launch();
        for (int i = 0; i < 4 && run.confirmDialog() != null; i++) {
            // start-up dialogs
        }
        if (login) {
            AuthRepository.getInstance().loginByAccount("demo", "demo123").subscribe(info -> { }, error -> { });
        }
        return run.settle();
    }

    /** A user's tap (after the click throttle's interval) and the work it starts. */
    protected Activity tap(View view) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        view.performClick();
        return run.settle();
    }

    /** Settles until done holds (at most 10 s). */
    protected Activity waitFor(BooleanSupplier done) throws Exception {
        Activity top = run.settle();
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            top = run.settle();
        }
        return top;
    }

    /** POSTs body to the stand-in's path (an /admin/ call of the test). */
    protected void admin(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
        c.disconnect();
    }

    protected static String text(int res, Object... args) {
        return RuntimeEnvironment.getApplication().getString(res, args);
    }

    /** The texts a user sees under view, in layout order. */
    protected static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Whether a toast with text was shown. */
    protected static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
