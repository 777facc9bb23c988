package app.results;

import java.util.List;

/**
 * A loaded list: ok tells whether loading succeeded, list holds the items (may be null).
 */
public final class ListResult {

    public final boolean ok;
    public final List list;

    public ListResult(boolean ok, List list) {
        this.ok = ok;
        this.list = list;
    }
}
