package app.statement;

import androidx.activity.ComponentActivity;

import com.jsvpn.fast.R;

import app.ipc.MultiHandler;
import dialog.AlertDialogBuilder;
import io.reactivex.SingleEmitter;

/**
 * The start-up's daily statement step: emitter waits until the statement dialog shown over
 * activity (the splash) is confirmed (MultiHandler 27 stores the day, so it shows once a day).
 */
public final class StatementHolder {

    public SingleEmitter emitter;
    public ComponentActivity activity;

    public void showStatementDialog(ComponentActivity host) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(host);
        dialog.setTitle(host.getString(R.string.app_statement_dialog_title));
        dialog.setContent(host.getString(R.string.app_statement_dialog_content));
        dialog.setConfirmText(host.getString(R.string.app_statement_dialog_confirm));
        dialog.setSingleButton();
        dialog.setCancelable(false);
        dialog.confirmListener = new MultiHandler(this, 27);
        dialog.show();
    }
}
