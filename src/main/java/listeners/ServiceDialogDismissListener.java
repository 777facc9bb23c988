package listeners;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.Map;

/**
 * Forgets an activity's "service exception" dialog once it closes, so the next failure can show
 * it again.
 */
public final class ServiceDialogDismissListener implements DialogInterface.OnDismissListener {

    private final Map<Activity, ?> shown;
    private final Activity activity;

    public ServiceDialogDismissListener(Map<Activity, ?> shown, Activity activity) {
        this.shown = shown;
        this.activity = activity;
    }

    /** holder.target is the map of shown dialogs (a WeakHashMap keyed by activity). */
    @SuppressWarnings("unchecked")
    public ServiceDialogDismissListener(app.auth2.TypedDelegate holder, Activity activity) {
        this((Map<Activity, ?>) holder.target, activity);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        shown.remove(activity);
    }
}
