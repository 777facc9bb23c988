/*
 * Shows one order list whose type is fixed by the argument newInstance stores. onViewCreated sets
 * up the SmartRefreshLayout and the list; pull-to-refresh loads the first page, and load-more
 * passes the id of the last row as the cursor. Each response goes to PagedList.show together with
 * that cursor. doFinally ends both refresh indicators and redraws the list after success, failure
 * or disposal. Requests are tied to the fragment's view lifecycle.
 */
package com.calvenia.vpn.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.datacenter.http.modules.base.trans.order.beans.ListBean;
import com.jsvpn.fast.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.List;

import app.ui.support.OrderAdapter;
import decoration.ListItemDecoration;
import helpers.ToastHelper;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import paging.PagedList;

/**
 * One page of the order screen: the user's orders of one type (0 plan orders, 1 card keys),
 * paged like the other lists (PagedList), loaded when the page is first shown.
 */
public class OrderListFragment extends Fragment {

    /**
     * Stored in the arguments Bundle, which the framework restores when it recreates the fragment.
     */
    private static final String ARG_TYPE = "com.calvenia.vpn.ui.order.OrderListFragment.type";

    public SmartRefreshLayout refreshLayout;
    public OrderAdapter adapter;

    public static OrderListFragment newInstance(int type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private int type() {
        // requireArguments throws if the fragment was built without newInstance.
        return requireArguments().getInt(ARG_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fragment_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.srl_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.rv_content);
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()));
        refreshLayout.setOnRefreshListener(layout -> load(null));
        refreshLayout.setOnLoadMoreListener(layout -> {
            List<Object> rows = adapter.getData();
            // An empty list falls back to null, the same as a refresh; otherwise rows with ids 9,
            // 8, 7 load the page after 7.
            load(rows.isEmpty() ? null : ((ListBean.OrderBean) rows.get(rows.size() - 1)).getId());
        });
        // The adapter exists before autoRefresh, since the first load and load-more both use it.
        adapter = new OrderAdapter(type());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ListItemDecoration(requireContext(), 10));
        recyclerView.setAdapter(adapter);
        // autoRefresh triggers the refresh listener, so the first load is load(null).
        refreshLayout.autoRefresh();
    }

    private void load(Long lastId) {
        HashMap<String, Object> params = PagedList.params(lastId);
        // The type is added to PagedList's paging parameters so the server returns only this
        // list's kind.
        params.put("type", type());
        RequestBuilder builder = RequestBuilder.create();
        builder.path = "/api/trans/order/list";
        builder.params = params;
        builder.request(ListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Both indicators are finished because the same load serves refresh and
                    // load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    adapter.notifyDataSetChanged();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> PagedList.show(refreshLayout, adapter, lastId, bean.getOrders()), ToastHelper::showError);
    }
}
