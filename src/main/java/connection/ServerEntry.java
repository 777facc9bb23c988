package connection;

/**
 * A server as the home screen names it.
 */
public final class ServerEntry {

    public final String name;

    public ServerEntry(String name) {
        this.name = name;
    }
}
