package helpers;

import app.dialog.DialogListener;
import dialog.AlertDialogBuilder;

/**
 * Buttons of a notice dialog: either one just closes it.
 */
public final class DialogClickHandler implements DialogListener {

    @Override
    public void onDialogButton(AlertDialogBuilder dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogCancel(AlertDialogBuilder dialog) {
        dialog.dismiss();
    }
}
