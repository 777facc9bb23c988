package servers;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;

/**
 * One server of the list, known by its name; node is how to reach it.
 */
public final class ProxyServer {

    public final String name;
    public final ServersBean.NodeBean node;

    public ProxyServer(ServersBean.NodeBean node) {
        this.name = node.getName();
        this.node = node;
    }
}
