package androidx.recyclerview.widget;

import android.os.SystemClock;
import android.view.View;

import java.util.Calendar;
import java.util.Map;
import java.util.WeakHashMap;

import click.ThrottleClickListener;
import app.list.RecyclerAdapter;
import app.reactive.ItemClickListener;
import menu.MenuAction;

/**
 * Small app helpers that the shrinker placed in this package.
 */
public final class e_2 {

    // Per view: taps counted so far and the time of the last one.
    private static final Map<View, long[]> TAPS = new WeakHashMap<>();

    private e_2() {
    }

    /**
     * Counts taps on view; the action runs on the getCount()-th tap in a row, each within
     * getClickInterval() ms of the one before.
     */
    public static void b(MenuAction action, View view) {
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
    public static void c(ThrottleClickListener listener, View view) {
        long now = SystemClock.elapsedRealtime();
        // A clock reading before the last accepted click (a clock reset) is no double tap.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        listener.onThrottleClick(view);
    }

    /**
     * A row tap reported by adapter: passes its position on to listener.onItemClick.
     */
    public static void e(ItemClickListener listener, RecyclerAdapter adapter, View view, int position) {
        listener.onItemClick(position);
    }

    /**
     * Whether the two times (ms) fall on the same calendar day in the device's time zone.
     */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.ERA) == b.get(Calendar.ERA)
                && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static String s(String first, String second) {
        return first + second;
    }

    /**
     * Marks a cast the shrinker proved unreachable: the caller throws right after it.
     */
    public static void x(Object unreachable) {
    }
}
