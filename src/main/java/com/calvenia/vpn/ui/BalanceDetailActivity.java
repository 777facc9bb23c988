/*
 * Lists the user's balance log entries with pull-to-refresh and load-more. setupWindow attaches a
 * header, a footer and BalanceRefreshListener instances for refresh and load-more to the refresh
 * layout, then gives a vertical RecyclerView a BalanceLogAdapter. Its closing autoRefresh starts
 * the first load. loadLogs fetches one page of at most 20 entries, passing the optional last_id
 * cursor. Both the result handler and the finish action are built with this activity, and the
 * result handler also gets the lastId the request used.
 */
package com.calvenia.vpn.ui;

import app.auth.AppFacade;
import app.callbacks.ActionRunner;
import callbacks.ResultHandler;
import app.dispatch.CallbackHandler;
import app.ui.base.InitCheckActivity;
import balance.BalanceLogAdapter;
import balance.BalanceRefreshListener;
import decoration.ListItemDecoration;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import io.reactivex.exceptions.Exceptions;
import util.CommonUtils;
import locator.ServiceLocator;
import helpers.ToastHelper;
import io.reactivex.Single;
import com.uber.autodispose.AutoDisposeConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.AutoDispose;
import http.RequestBuilder;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.datacenter.http.modules.base.user.account.beans.LogsBean;
import com.jsvpn.fast.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.Objects;

public class BalanceDetailActivity extends InitCheckActivity {

    public static final int INITIAL_PAGE = 0;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public BalanceLogAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_balance_detail;
    }

    @Override
    public final int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public final int getBottomInsetViewId() {
        return R.id.vw_navi;
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);

        refreshLayout = findViewById(R.id.srl_refresh);
        recyclerView = findViewById(R.id.rv_content);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new BalanceRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new BalanceRefreshListener(this));

        // The adapter starts with no data, and rows arrive only through the loaded pages.
        adapter = new BalanceLogAdapter(R.layout.app_item_balance_detail, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ListItemDecoration(this, 5));
        recyclerView.setAdapter(adapter);

        // Nothing loads until this call triggers the refresh listener, which is why loadLogs is
        // not called directly here.
        refreshLayout.autoRefresh();
    }

    /**
     * A null lastId sends no last_id parameter, which requests the newest page. A non-null value
     * is sent as last_id for the next page. Either way num is fixed at 20.
     */
    public final void loadLogs(@Nullable Long lastId) {
        AppFacade.getInstance().getClass();
        HashMap map = new HashMap<>();
        if (lastId != null) {
            map.put("last_id", lastId);
        }
        map.put("num", 20);
        RequestBuilder builder = RequestBuilder.create();
        builder.path = "/api/user/account/logs";
        builder.params = map;
        Single<LogsBean> call = builder.request(LogsBean.class).observeOn(AndroidSchedulers.mainThread());
        // The finish action runs through doFinally after success, after error, or on disposal, so
        // it runs once per request whatever the outcome.
        ActionRunner finishAction = new ActionRunner(this, 15);
        // Disposal waits for ON_DESTROY, so a page keeps loading while the screen is paused.
        Lifecycle.Event untilEvent = Lifecycle.Event.ON_DESTROY;
        AutoDisposeConverter<LogsBean> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), untilEvent));
        ResultHandler onSuccess = new ResultHandler(23, this, lastId);
        ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
        Objects.requireNonNull(toastHelper);
        CallbackHandler onError = new CallbackHandler(toastHelper, 22);
        try {
            // The inner handler rethrows fatal errors through Exceptions.throwIfFatal. Other
            // non-NPE failures become a NullPointerException carrying the cause. The outer handler
            // passes NullPointerExceptions through and wraps anything else, such as a fatal error,
            // with CommonUtils.wrapFailure.
            try {
                call.doFinally(finishAction).as(converter).subscribe(onSuccess, onError);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
        }
    }
}
