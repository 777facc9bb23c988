// Stand-in for Firebase Auth (not served here), a plain stand-in of a sign-in service: firebase-auth's
// internal token refresher (obfuscated in the library), with only the members that
// app.smartrefresh.adapter.MultiTypeWrapper (its failure listener) uses.
package com.google.firebase.auth.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.google.android.gms.common.logging.Logger;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class TokenRefresher {

    public static final Logger logger = new Logger("TokenRefresher", "FirebaseAuth:");

    /** Runs refreshRunnable. */
    public final Handler handler;
    /** Refreshes the token. */
    public final Runnable refreshRunnable;
    /** The wait before the next refresh. */
    public long delaySeconds;
    /** Wall-clock time of the next refresh. */
    public long nextRefreshAtMillis;

    public TokenRefresher(Handler handler, Runnable refreshRunnable) {
        this.handler = handler;
        this.refreshRunnable = refreshRunnable;
    }

    /** Refreshes the signed-in user's token of app on its own background thread. */
    public TokenRefresher(FirebaseApp app) {
        this(newBackgroundHandler(), () -> {
            FirebaseUser user = FirebaseAuth.getInstance(app).getCurrentUser();
            if (user != null) {
                user.getIdToken(true);
            }
        });
    }

    /** Stops a scheduled refresh. */
    public void cancel() {
        handler.removeCallbacks(refreshRunnable);
    }

    private static Handler newBackgroundHandler() {
        HandlerThread thread = new HandlerThread("TokenRefresher", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return new Handler(thread.getLooper());
    }
}
