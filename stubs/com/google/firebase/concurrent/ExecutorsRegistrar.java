// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The shared Firebase executors. */
public final class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> BG_EXECUTOR = new Lazy<>(() -> Executors.newScheduledThreadPool(4));
    public static final Lazy<ScheduledExecutorService> LITE_EXECUTOR = new Lazy<>(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final Lazy<ScheduledExecutorService> BLOCKING_EXECUTOR = new Lazy<>(() -> Executors.newScheduledThreadPool(2));

    private ExecutorsRegistrar() {
    }
}
