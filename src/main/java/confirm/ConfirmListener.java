package confirm;

/**
 * The answer to a confirm dialog; the dialog is already dismissed when either runs.
 */
public interface ConfirmListener {

    void onConfirm();

    void onCancel();
}
