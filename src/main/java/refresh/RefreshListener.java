package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh listener for a list screen that does not need the refresh layout.
 */
public interface RefreshListener extends OnRefreshListener {

    void onRefresh();

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }
}
