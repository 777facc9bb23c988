/*
 * Lists the agent rebate log through PagedListActivity by supplying its title, adapter, endpoint
 * path, the bean class each page is parsed into, how rows are taken from a parsed page and how a
 * row's id is read. Unlike the traffic and withdraw-order lists, it also overrides bindLoader, so
 * one RebateDetailLoader built on this activity handles both pull-to-refresh and load-more.
 */
package com.calvenia.vpn.ui;

import com.calvenia.datacenter.http.modules.base.user.agent.beans.RebateLogsBean;
import com.jsvpn.fast.R;

import java.util.List;

import app.callbacks.ActionRunner;
import app.ui.base.PagedListActivity;
import app.ui.support.RebateDetailAdapter;
import app.ui.support.RebateDetailLoader;
import io.reactivex.functions.Action;

/**
 * The rebates the user earned as an agent (opened from the agent screen), newest first.
 */
public class RebateDetailActivity extends PagedListActivity<RebateDetailAdapter> {

    @Override
    protected int getTitleId() {
        return R.string.app_rebate_detail_title;
    }

    @Override
    protected RebateDetailAdapter createAdapter() {
        return new RebateDetailAdapter(this);
    }

    @Override
    protected void bindLoader() {
        RebateDetailLoader loader = new RebateDetailLoader(this);
        // The same loader object serves both gestures, so refresh and load-more share its state.
        refreshLayout.setOnRefreshListener(loader);
        refreshLayout.setOnLoadMoreListener(loader);
    }

    @Override
    protected String getPath() {
        return "/api/user/agent/rebateLogs";
    }

    @Override
    protected Class<?> getBeanClass() {
        return RebateLogsBean.class;
    }

    @Override
    protected List<?> getItems(Object bean) {
        // The bean is cast without checks, so anything other than a RebateLogsBean passed here
        // throws ClassCastException.
        return ((RebateLogsBean) bean).getLogs();
    }

    @Override
    protected long getItemId(Object item) {
        // Rows must be RebateLogsBean.LogBean; a row of another type throws ClassCastException
        // here.
        return ((RebateLogsBean.LogBean) item).getId();
    }

    @Override
    protected Action createFinishAction() {
        return new ActionRunner(this, 17);
    }
}
