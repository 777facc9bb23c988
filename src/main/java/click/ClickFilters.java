package click;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import menu.MenuAction;

/**
 * Decide which clicks reach a listener: a multi-tap counter and a throttle.
 */
public final class ClickFilters {

    // Per view: taps counted so far and the time of the last one.
    private static final Map<View, long[]> TAPS = new WeakHashMap<>();

    private ClickFilters() {
    }

    /**
     * Counts taps on view; the action runs on the getCount()-th tap in a row, each within
     * getClickInterval() ms of the one before.
     */
    public static void countTaps(MenuAction action, View view) {
        long now = SystemClock.elapsedRealtime();
        long[] taps = TAPS.get(view);
        if (taps == null) {
            taps = new long[2];
            TAPS.put(view, taps);
        }
        taps[0] = now - taps[1] <= action.getClickInterval() ? taps[0] + 1 : 1;
        taps[1] = now;
        if (taps[0] >= action.getCount()) {
            taps[0] = 0;
            action.performAction();
        }
    }

    /** Clicks closer than this to the previous accepted click are dropped. */
    public static final long CLICK_INTERVAL_MS = 500;

    private static long lastClickTime;

    /**
     * Throttled click: passes the click on to listener.onThrottleClick unless another click was
     * accepted less than CLICK_INTERVAL_MS ago (a double tap, or two rows tapped at once).
     */
    public static void throttle(ThrottleClickListener listener, View view) {
        long now = SystemClock.elapsedRealtime();
        // A clock behind the last click (a restarted process) does not hold clicks back.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        listener.onThrottleClick(view);
    }
}
