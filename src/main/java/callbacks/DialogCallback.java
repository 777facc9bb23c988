package callbacks;

/**
 * The listener a screen sets on one of its pick-one dialogs; while it is set, a choice is applied
 * (kind 15: the settings' VPN mode dialog, applied by CallbackHandler kind 20).
 */
public final class DialogCallback {

    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }
}
