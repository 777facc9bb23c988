package navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Navigator's activity start under the name the settings screen uses.
 */
public final class NavigationHelper {

    private static final NavigationHelper INSTANCE = new NavigationHelper();

    private NavigationHelper() {
    }

    public static NavigationHelper getInstance() {
        return INSTANCE;
    }

    /** Navigator.startActivity: through launcher when one is given, otherwise from activity. */
    public void navigate(Activity activity, Intent intent, ActivityResultLauncher<Intent> launcher) {
        Navigator.getInstance().startActivity(activity, intent, launcher);
    }
}
