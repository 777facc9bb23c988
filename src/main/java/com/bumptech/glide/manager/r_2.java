package com.bumptech.glide.manager;

import android.os.SystemClock;

/**
 * A stopwatch for timing start-up steps: k() starts a lap, e() gives the milliseconds since.
 */
public final class r_2 {

    private static final r_2 INSTANCE = new r_2();

    private long start = SystemClock.elapsedRealtime();

    public static r_2 h() {
        return INSTANCE;
    }

    public void k() {
        start = SystemClock.elapsedRealtime();
    }

    public long e() {
        return SystemClock.elapsedRealtime() - start;
    }
}
