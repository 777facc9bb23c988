/*
 * Lists daily traffic logs through PagedListActivity by supplying the title, adapter, endpoint
 * path, the bean class each page is parsed into, how rows are taken from a page and how a row's id
 * is read; it keeps the base class's bindLoader.
 */
package com.calvenia.vpn.ui;

import com.calvenia.datacenter.http.modules.base.user.traffic.beans.LogsBean;
import com.jsvpn.fast.R;

import java.util.List;

import app.callbacks.ActionRunner;
import app.ui.base.PagedListActivity;
import app.ui.support.TrafficLogAdapter;
import io.reactivex.functions.Action;

/**
 * The user's traffic use by day (opened from the Mine drawer for traffic billing), newest first.
 */
public class TrafficActivity extends PagedListActivity<TrafficLogAdapter> {

    @Override
    protected int getTitleId() {
        return R.string.app_traffic_title;
    }

    @Override
    protected TrafficLogAdapter createAdapter() {
        return new TrafficLogAdapter();
    }

    @Override
    protected String getPath() {
        return "/api/user/traffic/logs";
    }

    @Override
    protected Class<?> getBeanClass() {
        return LogsBean.class;
    }

    @Override
    protected List<?> getItems(Object bean) {
        // The bean is cast without checks, so anything other than a LogsBean passed here throws
        // ClassCastException.
        return ((LogsBean) bean).getLogs();
    }

    @Override
    protected long getItemId(Object item) {
        // Rows must be LogsBean.LogBean; any other type throws ClassCastException.
        return ((LogsBean.LogBean) item).getId();
    }

    @Override
    protected Action createFinishAction() {
        return new ActionRunner(this, 18);
    }
}
