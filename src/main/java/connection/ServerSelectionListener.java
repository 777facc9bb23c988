package connection;

/**
 * Told on the main thread when the server to connect to is chosen or the choice is dropped
 * (ServerSelectionManager.listeners).
 */
public interface ServerSelectionListener {

    void onServerSelected();

    void onSelectionCleared();
}
