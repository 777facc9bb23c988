/*
 * Keeps one shared, app-wide list of activities and treats its last entry as the top one.
 */
package callbacks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are alive, oldest first.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    public final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null while the list is empty, so callers must check for it.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
