package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * A load-more listener for a list screen that does not need the refresh layout.
 */
public interface LoadMoreListener extends OnLoadMoreListener {

    void onLoadMore();

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }
}
