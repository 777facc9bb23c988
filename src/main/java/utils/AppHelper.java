package utils;

import android.content.Context;
import android.content.res.Resources;

import core.AppContext;

import java.util.Calendar;

/**
 * Small app helpers: dp to pixel conversion, same-day check, a view model's subscriptions.
 */
public final class AppHelper {

    private AppHelper() {
    }

    /** Whether the two times (ms) fall on the same calendar day in the device's time zone. */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.ERA) == b.get(Calendar.ERA)
                && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * dp in pixels by the app's display metrics (the density the screens are laid out with),
     * rounded to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        Context context = AppContext.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    private static final java.util.Map<androidx.lifecycle.ViewModel, io.reactivex.disposables.CompositeDisposable> VIEW_MODEL_DISPOSABLES = new java.util.WeakHashMap<>();

    /** The subscriptions of viewModel: all disposed when it is cleared. */
    public static synchronized io.reactivex.disposables.CompositeDisposable disposablesOf(androidx.lifecycle.ViewModel viewModel) {
        io.reactivex.disposables.CompositeDisposable disposables = VIEW_MODEL_DISPOSABLES.get(viewModel);
        if (disposables == null) {
            io.reactivex.disposables.CompositeDisposable created = new io.reactivex.disposables.CompositeDisposable();
            viewModel.addCloseable(created::dispose);
            VIEW_MODEL_DISPOSABLES.put(viewModel, created);
            disposables = created;
        }
        return disposables;
    }
}
