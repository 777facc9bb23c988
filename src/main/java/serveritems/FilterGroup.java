package serveritems;

import java.util.List;

/**
 * A cell of the server list's filter grid: a server group of the shown label, whether it is the
 * chosen one, and its servers' rows.
 */
public final class FilterGroup {

    public final long id;
    public final String name;
    public boolean selected;
    public final List<ServerItem> items;

    public FilterGroup(long id, String name, boolean selected, List<ServerItem> items) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.items = items;
    }
}
