package app.util;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import navigation.Navigator;

/**
 * Navigator's activity start under the name the date-warning dialog uses.
 */
public final class ActivityLauncher {

    private static final ActivityLauncher INSTANCE = new ActivityLauncher();

    private ActivityLauncher() {
    }

    public static ActivityLauncher getInstance() {
        return INSTANCE;
    }

    /** Navigator.startActivity: through launcher when one is given, otherwise from activity. */
    public void launch(Activity activity, Intent intent, ActivityResultLauncher<Intent> launcher) {
        Navigator.getInstance().startActivity(activity, intent, launcher);
    }
}
