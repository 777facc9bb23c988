/*
 * Registered as application lifecycle callbacks, it adds each created or resumed activity to the
 * end of stack.activities and drops it when it is destroyed; the other callbacks do nothing.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import callbacks.ActivityStack;

/**
 * Keeps the ActivityStack's list of live activities, the one resumed last on top.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    private final ActivityStack stack;

    public ActivityCallbacks(ActivityStack stack) {
        this.stack = stack;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing the activity first means it is held once and moved to the end, rather than
        // added a second time.
        stack.activities.remove(activity);
        stack.activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume reorders the activities the same way a create does; the null bundle is never
        // read.
        onActivityCreated(activity, null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stack.activities.remove(activity);
    }
}
