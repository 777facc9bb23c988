package app.privacy;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.jsvpn.fast.R;

import app.dialog.DialogListener;
import core.AppContext;
import dialog.AlertDialogBuilder;

/**
 * A start-up step that can fail and be tried again: failed and retryCount record the failures,
 * and the retry prompt runs retry when the user asks for another try.
 */
public final class RetryState implements DialogListener {

    public boolean failed;
    public int retryCount;
    public Runnable retry;

    /** The screen on top, when it can show a dialog; null when there is none. */
    public ComponentActivity currentActivity() {
        Activity top = AppContext.getTopActivity();
        if (top instanceof ComponentActivity && !top.isFinishing() && !top.isDestroyed()) {
            return (ComponentActivity) top;
        }
        return null;
    }

    public void showRetry(ComponentActivity host) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(host);
        dialog.setContent(host.getString(R.string.app_init_retry_dialog_content));
        dialog.setConfirmText(host.getString(R.string.app_init_retry_dialog_confirm));
        dialog.setSingleButton();
        dialog.setCancelable(false);
        dialog.confirmListener = this;
        dialog.show();
    }

    @Override
    public void onDialogButton(AlertDialogBuilder dialog) {
        dialog.dismiss();
        failed = false;
        if (retry != null) {
            retry.run();
        }
    }

    @Override
    public void onDialogCancel(AlertDialogBuilder dialog) {
        dialog.dismiss();
    }
}
