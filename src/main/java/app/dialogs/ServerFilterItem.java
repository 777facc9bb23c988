package app.dialogs;

import servers.ServerGroup;

/**
 * A row of the server group dialog.
 */
public final class ServerFilterItem {

    public final ServerGroup server;

    public ServerFilterItem(ServerGroup server) {
        this.server = server;
    }
}
