package app.dialog;

import dialog.AlertDialogBuilder;

/**
 * The buttons of an AlertDialogBuilder: confirm, and cancel (the cancel button, back or a touch
 * outside when the dialog is cancelable).
 */
public interface DialogListener {

    void onDialogButton(AlertDialogBuilder dialog);

    void onDialogCancel(AlertDialogBuilder dialog);
}
