package click;

import android.view.View;

/**
 * A click listener whose clicks pass through ClickFilters.throttle: onClick hands the
 * view there, and only clicks that are not too close to the previous one reach onThrottleClick.
 */
public interface ThrottleClickListener extends View.OnClickListener {

    void onThrottleClick(View view);

    /** Drops a click that follows the previous accepted one too closely (see ClickFilters.throttle). */
    @Override
    default void onClick(View view) {
        ClickFilters.throttle(this, view);
    }
}
