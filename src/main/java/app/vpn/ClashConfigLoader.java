package app.vpn;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.vpn.manager.clash.ClashManager;

/**
 * A server list waiting to go into the Clash config: set server, then submit().
 */
public final class ClashConfigLoader {

    public ServersBean server;

    public void submit() {
        ClashManager.getInstance().loadConfig(server);
    }
}
