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
        showMessage(message);
    }

    /**
     * Shows the text of a finished action (e.g. "password changed").
     */
    public static void showSuccess(int messageId) {
        showMessage(AppContext.getContext().getString(messageId));
    }

    public static void showToast(int resId) {
        showMessage(AppContext.getContext().getString(resId));
    }

    /** A rejected input (e.g. a password that breaks the rules), as a toast. */
    public static void showWarning(int resId) {
        showToast(resId);
    }

    public static void showToast(String message) {
        showMessage(message);
    }

    /** Same as showToast(int) (the name the login panels call). */
    public static void show(int resId) {
        showToast(resId);
    }

    /** A failed request as a toast, like showError; the form used as a subscribe error callback. */
    public void showToast(Throwable throwable) {
        showError(throwable);
    }

    /** Same as showError. */
    public static void applyError(Throwable throwable) {
        showError(throwable);
    }

    /** Same as showError. */
    public static void report(Throwable throwable) {
        showError(throwable);
    }

    /** Same as showToast(int). */
    public static void showMessage(int resId) {
        showToast(resId);
    }

    public static void showMessage(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            MainThreadHandler.handler.post(() -> Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show());
        }
    }
}
