package app.dialogs;

/**
 * A row of the VPN mode dialog: "global" or "rule".
 */
public final class VpnModeItem {

    public final String mode;

    public VpnModeItem(String mode) {
        this.mode = mode;
    }
}
