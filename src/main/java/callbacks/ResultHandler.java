package callbacks;

import com.calvenia.datacenter.http.modules.base.user.account.beans.LogsBean;
import com.calvenia.vpn.ui.BalanceDetailActivity;

import io.reactivex.functions.Consumer;
import paging.PagedList;

/**
 * Receives a loaded page for a list screen, picked by kind. Kind 23: a page of the balance log
 * for BalanceDetailActivity, asked for after lastId (null for the first page).
 */
public final class ResultHandler implements Consumer<Object> {

    public final int kind;
    public final Object target;
    public final Long lastId;

    public ResultHandler(int kind, Object target, Long lastId) {
        this.kind = kind;
        this.target = target;
        this.lastId = lastId;
    }

    @Override
    public void accept(Object value) {
        BalanceDetailActivity activity = (BalanceDetailActivity) target;
        PagedList.show(activity.refreshLayout, activity.adapter, lastId, ((LogsBean) value).getLogs());
    }
}
