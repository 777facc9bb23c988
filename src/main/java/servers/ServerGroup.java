package servers;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of servers of the server list, known by its name: the code of a server label ("none"
 * for the servers without one). title and icon are the label's name and icon url (either may be
 * null); groups are the filter groups of the label's servers.
 */
public class ServerGroup {

    public String name;
    public String title;
    public String icon;
    public final List<ProxyGroup> groups = new ArrayList<>();
}
