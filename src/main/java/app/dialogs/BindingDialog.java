package app.dialogs;

import android.content.Context;

import app.base.BaseDialog;

/**
 * The dialog that binds an account or exchanges a card; it closes once the request succeeds.
 */
public class BindingDialog extends BaseDialog {

    public BindingDialog(Context context) {
        super(context);
    }
}
