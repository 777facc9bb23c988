package app.dialog;

/**
 * An owner's answer to its dialog: the dialog itself is closed by the listener that calls these.
 */
public interface DialogCallback {

    void onConfirm();

    void onCancel();
}
