package servers;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter group of a server label: the servers of one server group (id 1 is the default one).
 */
public final class ProxyGroup {

    public final long id;
    public final String name;
    public final List<ProxyServer> servers = new ArrayList<>();

    public ProxyGroup(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
