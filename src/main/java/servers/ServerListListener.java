package servers;

/**
 * Told on the main thread when the server list or the applied server changed
 * (ServerRepository.listeners).
 */
public interface ServerListListener {

    void onServerChanged();
}
