package app.listeners;

import com.jsvpn.fast.R;

import app.dialog.DialogListener;
import core.AppContext;
import dialog.AlertDialogBuilder;
import helpers.ToastHelper;
import com.calvenia.vpn.util.AppUtil;

/**
 * The buttons of the "log uploaded" dialog: confirm copies the upload's key (to pass on to
 * support) and closes the dialog.
 */
public final class LogUploadListener implements DialogListener {

    public final String key;
    public final int kind;

    public LogUploadListener(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void onDialogButton(AlertDialogBuilder dialog) {
        dialog.dismiss();
        AppUtil.copyToClipboard(key);
        ToastHelper.showToast(AppContext.getContext().getString(R.string.app_common_copied));
    }

    @Override
    public void onDialogCancel(AlertDialogBuilder dialog) {
        dialog.dismiss();
    }
}
