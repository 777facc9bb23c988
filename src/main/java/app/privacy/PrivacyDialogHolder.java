package app.privacy;

import androidx.activity.ComponentActivity;

import com.jsvpn.fast.R;

import app.auth2.TypedDelegate;
import dialog.AlertDialogBuilder;
import io.reactivex.SingleEmitter;

/**
 * The start-up's privacy step: while the user has not agreed, emitter waits for the answer of the
 * privacy dialog shown over activity (the splash); TypedDelegate 26 answers it: agreeing records it
 * and lets the start-up go on, refusing closes the app.
 */
public final class PrivacyDialogHolder {

    public SingleEmitter emitter;
    public ComponentActivity activity;

    public void showPrivacyDialog(ComponentActivity host) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(host);
        dialog.setTitle(host.getString(R.string.app_privacy_dialog_title));
        dialog.setContent(host.getString(R.string.app_privacy_dialog_content));
        dialog.setConfirmText(host.getString(R.string.app_privacy_dialog_agree));
        dialog.setCancelable(false);
        dialog.confirmListener = new TypedDelegate(this, 26);
        dialog.show();
    }
}
