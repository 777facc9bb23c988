/*
 * Connects pull-to-refresh and load-more to the activity's loadData. Refresh passes a null cursor
 * to start over. Load-more passes the id of the adapter's last entry, so each page follows the one
 * before it.
 */
package app.ui.support;

import com.calvenia.datacenter.http.modules.base.user.agent.beans.RebateLogsBean;
import com.calvenia.vpn.ui.RebateDetailActivity;

import refresh.LoadMoreListener;
import refresh.RefreshListener;

public final class RebateDetailLoader implements RefreshListener, LoadMoreListener {
   public final RebateDetailActivity activity;

   // Continues after the id of the last loaded entry
   @Override
   public void onLoadMore() {
      // An empty list gives null, which makes load-more on no rows act like a refresh. Otherwise
      // the last item must be a RebateLogsBean.LogBean.
      activity.loadData(activity.adapter.getData().isEmpty() ? null
            : ((RebateLogsBean.LogBean) activity.adapter.getData().get(activity.adapter.getData().size() - 1)).getId());
   }

   @Override
   public void onRefresh() {
      activity.loadData(null);
   }

   public RebateDetailLoader(RebateDetailActivity activity) {
      this.activity = activity;
   }
}
