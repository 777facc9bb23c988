package paging;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Paging of the list screens: a page is asked for with num and, after the first page, last_id
 * (the id of the last row shown); the server answers the rows after it, newest first.
 */
public final class PagedList {

    public static final int PAGE_SIZE = 20;

    private PagedList() {
    }

    /** The parameters of the page after lastId (the first page when null). */
    public static HashMap<String, Object> params(Long lastId) {
        HashMap<String, Object> params = new HashMap<>();
        if (lastId != null) {
            params.put("last_id", lastId);
        }
        params.put("num", PAGE_SIZE);
        return params;
    }

    /**
     * Puts a loaded page into the adapter's rows: the first page (lastId null) replaces them, a
     * later page is appended. Load-more stays on while full pages come. The rows are redrawn when
     * the load finishes (ReloadableAdapter.reload).
     */
    public static void show(RefreshLayout refreshLayout, BaseQuickAdapter<Object, ?> adapter, Long lastId, List<?> items) {
        List<Object> rows = adapter.getData();
        if (lastId == null) {
            rows.clear();
        }
        if (items != null) {
            rows.addAll(items);
        }
        refreshLayout.setEnableLoadMore(items != null && items.size() >= PAGE_SIZE);
    }
}
