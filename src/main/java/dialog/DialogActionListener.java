package dialog;

import app.dialog.DialogListener;

/**
 * DialogListener under the name the shrunk code uses: onDialogConfirm = onDialogButton,
 * dismissAndCancel = onDialogCancel.
 */
public interface DialogActionListener extends DialogListener {

    void onDialogConfirm(AlertDialogBuilder dialog);

    void dismissAndCancel(AlertDialogBuilder dialog);

    @Override
    default void onDialogButton(AlertDialogBuilder dialog) {
        onDialogConfirm(dialog);
    }

    @Override
    default void onDialogCancel(AlertDialogBuilder dialog) {
        dismissAndCancel(dialog);
    }
}
