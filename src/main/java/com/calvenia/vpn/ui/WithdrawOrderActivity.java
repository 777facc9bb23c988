/*
 * Lists the user's withdraw orders through PagedListActivity by supplying the title, adapter,
 * endpoint path, the bean class each page is parsed into, how rows are taken from a page and how a
 * row's id is read; it keeps the base class's bindLoader.
 */
package com.calvenia.vpn.ui;

import com.calvenia.datacenter.http.modules.base.user.account.beans.WithdrawLogsBean;
import com.jsvpn.fast.R;

import java.util.List;

import app.callbacks.ActionRunner;
import app.ui.base.PagedListActivity;
import app.ui.support.WithdrawOrderAdapter;
import io.reactivex.functions.Action;

/**
 * The user's withdraw orders and their review state (opened from the wallet), newest first.
 */
public class WithdrawOrderActivity extends PagedListActivity<WithdrawOrderAdapter> {

    @Override
    protected int getTitleId() {
        return R.string.app_withdraw_order_title;
    }

    @Override
    protected WithdrawOrderAdapter createAdapter() {
        return new WithdrawOrderAdapter();
    }

    @Override
    protected String getPath() {
        return "/api/user/account/withdrawLogs";
    }

    @Override
    protected Class<?> getBeanClass() {
        return WithdrawLogsBean.class;
    }

    @Override
    protected List<?> getItems(Object bean) {
        // The bean is cast without checks, so anything other than a WithdrawLogsBean passed here
        // throws ClassCastException.
        return ((WithdrawLogsBean) bean).getLogs();
    }

    @Override
    protected long getItemId(Object item) {
        // Rows must be WithdrawLogsBean.LogBean; any other type throws ClassCastException.
        return ((WithdrawLogsBean.LogBean) item).getId();
    }

    @Override
    protected Action createFinishAction() {
        return new ActionRunner(this, 20);
    }
}
