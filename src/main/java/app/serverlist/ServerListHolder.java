package app.serverlist;

import com.calvenia.vpn.ui.serverlist.ServerListActivity;

/**
 * Hands the group chosen in the server group dialog to the server list screen.
 */
public final class ServerListHolder {

    public final ServerListActivity activity;

    public ServerListHolder(ServerListActivity activity) {
        this.activity = activity;
    }
}
