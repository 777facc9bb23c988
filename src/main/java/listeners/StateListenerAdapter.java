package listeners;

/**
 * A listener registered with AppStateTracker for target; kind tells which role target plays.
 */
public final class StateListenerAdapter {

    public final Object target;
    public final int kind;

    public StateListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
