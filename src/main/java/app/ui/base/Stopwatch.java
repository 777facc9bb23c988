package app.ui.base;

import android.os.SystemClock;

/**
 * A stopwatch for timing start-up steps: start() starts a lap, elapsed() gives the milliseconds
 * since.
 */
public final class Stopwatch {

    private static final Stopwatch INSTANCE = new Stopwatch();

    private long start = SystemClock.elapsedRealtime();

    public static Stopwatch getInstance() {
        return INSTANCE;
    }

    public void start() {
        start = SystemClock.elapsedRealtime();
    }

    public long elapsed() {
        return SystemClock.elapsedRealtime() - start;
    }
}
