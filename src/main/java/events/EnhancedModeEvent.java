package events;

/**
 * The enhanced mode changed: "fake-ip" or "none".
 */
public final class EnhancedModeEvent {
    public final String mode;

    public EnhancedModeEvent(String mode) {
        this.mode = mode;
    }
}
