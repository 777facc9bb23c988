package action;

import app.dialog.DialogListener;
import dialog.AlertDialogBuilder;
import navigation.Navigator;

/**
 * Dialog buttons that need no state; kind selects the action. 1: open the shop. 16: restart the
 * app in a new process (after its start-up failed).
 */
public final class ButtonAction implements DialogListener {

    public final int kind;

    public ButtonAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDialogButton(AlertDialogBuilder dialog) {
        switch (kind) {
            case 1:
                // The home shop dialog (VIP expired or traffic used up).
                dialog.dismiss();
                Navigator.getInstance().openShop();
                return;
            case 16:
                dialog.dismiss();
                Navigator.getInstance().reload(true);
                return;
            case 18:
                // The settings' clear cache: the app starts over so it loads what was cleared.
                dialog.dismiss();
                Navigator.getInstance().reload(false);
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    @Override
    public void onDialogCancel(AlertDialogBuilder dialog) {
        dialog.dismiss();
    }
}
