package serveritems;

import java.util.List;

/**
 * The filter grid of the server list (FilterGroup cells).
 */
public final class FilterAdapter extends ItemAdapter {

    /** viewType is not used: every cell has the same layout. */
    public FilterAdapter(int layoutRes, int viewType, List<FilterGroup> data) {
        super(layoutRes, data);
    }
}
