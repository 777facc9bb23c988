package com.bumptech.glide;

import android.app.Activity;
import android.os.Looper;

import androidx.core.util.Consumer;

import common.MainThreadHandler;
import core.AppContext;

/**
 * App helpers that R8 placed in Glide's package; they are not Glide.
 */
public final class c_2 {

    private c_2() {
    }

    /** Fails with message: the branch that calls it must not be reached. */
    public static void g(String message) {
        throw new IllegalStateException(message);
    }

    /** Runs runnable on the main thread: at once when already there, else posted. */
    public static void n(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MainThreadHandler.handler.post(runnable);
        }
    }

    /** Hands the activity in front to consumer on the main thread; nothing when none is alive. */
    public static void n(Consumer<Activity> consumer) {
        n(() -> {
            Activity activity = AppContext.getTopActivity();
            if (activity != null) {
                consumer.accept(activity);
            }
        });
    }
}
