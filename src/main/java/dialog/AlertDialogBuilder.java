/*
 * Collects the dialog settings in fields and builds a fresh AlertDialog on each show(). After the
 * dialog is shown, its buttons are rewired so that confirm calls confirmListener.onDialogButton,
 * and cancel, back or an outside tap calls onDialogCancel. Without a listener, both paths just
 * dismiss the dialog.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogListener;

/**
 * The app's message dialog: a text with a confirm button and, unless setSingleButton, a cancel
 * button. Both buttons go to confirmListener; without one, each button just closes the dialog.
 */
public class AlertDialogBuilder {

    private final Context context;
    private String title;
    private CharSequence content;
    private String confirmText;
    private boolean singleButton;
    /**
     * On by default; show() uses it both for back-press cancelling and for outside-touch
     * cancelling.
     */
    private boolean cancelable = true;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * Null until show(); each show() replaces it, so dismiss and isShowing act on the latest
     * dialog.
     */
    private AlertDialog dialog;

    public DialogListener confirmListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void hideTitle() {
        this.title = null;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setSingleButton() {
        this.singleButton = true;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void show() {
        // The null click listener here is replaced after show(); only the label is set at this
        // point, falling back to the system OK text.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText != null ? confirmText : context.getString(android.R.string.ok), null);
        if (title != null) {
            builder.setTitle(title);
        }
        if (!singleButton) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        if (onDismissListener != null) {
            builder.setOnDismissListener(onDismissListener);
        }
        // Routes a back press or an outside tap through cancel(), so these reach the listener the
        // same way as the cancel button.
        builder.setOnCancelListener(d -> cancel());
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        // The buttons are wired after show so that a click does not close the dialog by itself:
        // the listener decides whether it stays open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onDialogButton(this);
            } else {
                dismiss();
            }
        });
        if (!singleButton) {
            // The cancel button only exists when the dialog is not single-button, so getButton
            // would have nothing to wire otherwise.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> cancel());
        }
    }

    public boolean isShowing() {
        // Returns false before the first show().
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void cancel() {
        if (confirmListener != null) {
            confirmListener.onDialogCancel(this);
        } else {
            dismiss();
        }
    }
}
