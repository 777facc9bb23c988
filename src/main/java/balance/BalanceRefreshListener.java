/*
 * Pages the balance detail list for its activity. A refresh asks for the first page and load-more
 * asks for the page after the last row shown, both through the activity's loadLogs.
 */
package balance;

import com.calvenia.datacenter.http.modules.base.user.account.beans.LogsBean;
import com.calvenia.vpn.ui.BalanceDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Balance log paging: a refresh loads the first page again, load-more the page after the last row.
 */
public final class BalanceRefreshListener implements OnRefreshListener, OnLoadMoreListener {

    public final BalanceDetailActivity activity;

    public BalanceRefreshListener(BalanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.loadLogs(null);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        List<Object> rows = activity.adapter.getData();
        // An empty list sends null, as refresh does. Otherwise the rows must be balance log beans,
        // and the last one's id is the cursor.
        activity.loadLogs(rows.isEmpty() ? null : ((LogsBean.LogBean) rows.get(rows.size() - 1)).getId());
    }
}
