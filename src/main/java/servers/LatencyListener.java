package servers;

/**
 * Told on the main thread when a server's latency result changed (ServerTester.listeners).
 */
public interface LatencyListener {

    void onLatencyChanged();
}
