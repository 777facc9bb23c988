package prompt;

/**
 * A prompt waiting for the user's answer; action runs when it is confirmed.
 */
public final class PendingPrompt {

    /** True while the prompt waits for an answer. */
    public boolean pending;
    public final Runnable action;

    public PendingPrompt(Runnable action) {
        this.action = action;
        this.pending = true;
    }
}
