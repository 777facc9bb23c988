package events;

/**
 * The server list load state changed (ServerManager: 0 idle, 1 loading, 2 loaded, 3 failed).
 */
public final class LoadingEvent {
    public final int state;

    public LoadingEvent(int state) {
        this.state = state;
    }
}
