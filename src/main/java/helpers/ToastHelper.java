package helpers;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.jsvpn.fast.R;

import common.MainThreadHandler;
import core.AppContext;
import errors.ErrorResult;

/**
 * Short toasts over whatever screen is showing. Callable from any thread.
 */
public class ToastHelper {

    /**
     * An ErrorResult shows its message; any other failure shows the generic request-failed text.
     */
    public static void showError(Throwable throwable) {
        String message = throwable instanceof ErrorResult ? throwable.getMessage() : null;
        if (TextUtils.isEmpty(message)) {
            message = AppContext.getContext().getString(R.string.datacenter_http_code_failed);
        }
        showToast(message);
    }

    public static void showToast(int resId) {
        showToast(AppContext.getContext().getString(resId));
    }

    /** A failed request as a toast, like showError; the form used as a subscribe error callback. */
    public void showToast(Throwable throwable) {
        showError(throwable);
    }

    public static void showToast(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            MainThreadHandler.handler.post(() -> Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show());
        }
    }
}
