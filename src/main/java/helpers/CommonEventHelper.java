package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import common.MainThreadHandler;
import core.AppContext;

/**
 * The app's record of user events of the current screen flow.
 */
public class CommonEventHelper {

    private static final List<String> EVENTS = new ArrayList<>();

    // The loading indicator on screen, or null.
    private static Dialog loading;

    /** Records an event. */
    public static synchronized void logEvent(String event) {
        EVENTS.add(event);
    }

    /** Records a tap on the home connect / disconnect button. */
    public static void logConnectClick() {
        logEvent("connect_click");
    }

    /** Drops the recorded events. */
    public static synchronized void clear() {
        EVENTS.clear();
    }

    /**
     * Shows a blocking loading indicator over the top activity until hideLoading (one at a time).
     */
    public static void showLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainThreadHandler.handler.post(CommonEventHelper::showLoading);
            return;
        }
        Activity activity = AppContext.getTopActivity();
        if (activity == null || activity.isFinishing() || (loading != null && loading.isShowing())) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        loading = dialog;
    }

    /**
     * Removes the loading indicator, if any.
     */
    public static void hideLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainThreadHandler.handler.post(CommonEventHelper::hideLoading);
            return;
        }
        Dialog dialog = loading;
        loading = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // Its activity's window is already gone.
            }
        }
    }
}
