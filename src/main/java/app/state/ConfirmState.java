package app.state;

/**
 * A step that waits for the user's confirmation: pending until the confirm button is pressed,
 * which then runs callback.
 */
public final class ConfirmState {
    public boolean pending;
    public Runnable callback;

    public ConfirmState(Runnable callback) {
        this.pending = true;
        this.callback = callback;
    }
}
