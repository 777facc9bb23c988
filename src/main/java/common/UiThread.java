package common;

import android.app.Activity;
import android.os.Looper;

import androidx.core.util.Consumer;

import core.AppContext;

/**
 * Runs code on the main thread.
 */
public final class UiThread {

    private UiThread() {
    }

    /** Runs runnable on the main thread: at once when already there, else posted. */
    public static void run(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MainThreadHandler.handler.post(runnable);
        }
    }

    /** Hands the activity in front to consumer on the main thread; nothing when none is alive. */
    public static void withTopActivity(Consumer<Activity> consumer) {
        run(() -> {
            Activity activity = AppContext.getTopActivity();
            if (activity != null) {
                consumer.accept(activity);
            }
        });
    }
}
