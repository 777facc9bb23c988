package datacenter;

import datamanager.ServerManager;

/**
 * The server list manager under the name the server list screens use.
 */
public final class ProxyManager {

    private ProxyManager() {
    }

    public static ServerManager getInstance() {
        return ServerManager.getInstance();
    }
}
