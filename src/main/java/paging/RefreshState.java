package paging;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The loading state of a list screen kept by its refresh layout: reset ends a pull-to-refresh,
 * hide ends a load-more.
 */
public final class RefreshState implements PageState {

    public final RefreshLayout refreshLayout;

    public RefreshState(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void reset() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void hide() {
        refreshLayout.finishLoadMore();
    }
}
