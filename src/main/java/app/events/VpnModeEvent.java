package app.events;

/**
 * The VPN mode ("global" or "rule") was changed; kind is the sender's tag (1 from the settings).
 */
public final class VpnModeEvent {

    public final String mode;
    public final int kind;

    public VpnModeEvent(String mode, int kind) {
        this.mode = mode;
        this.kind = kind;
    }
}
