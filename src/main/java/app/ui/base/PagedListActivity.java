package app.ui.base;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.vpn.ui.common.CommonNavView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jsvpn.fast.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import decoration.ListItemDecoration;
import helpers.ToastHelper;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import paging.PageState;
import paging.PagedList;
import paging.RefreshState;
import paging.ReloadableAdapter;

/**
 * A list screen of the account area paged from the server (see PagedList): pull to refresh
 * loads the first page, load-more the page after the last row. The list loads when the screen
 * opens. When a load ends, the screen's finish step (an ActionRunner kind) ends the refresh or
 * load-more and redraws the rows.
 */
public abstract class PagedListActivity<A extends BaseQuickAdapter<Object, BaseViewHolder> & ReloadableAdapter>
        extends InitCheckActivity {

    public CommonNavView navView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PageState pageState;
    public A adapter;

    protected abstract int getTitleId();

    protected abstract A createAdapter();

    /** The API path of a page (asked for with num and last_id). */
    protected abstract String getPath();

    protected abstract Class<?> getBeanClass();

    /** The rows of a loaded page. */
    protected abstract List<?> getItems(Object bean);

    /** The id of a row, sent as last_id for the next page. */
    protected abstract long getItemId(Object item);

    /** Runs when a load ends, whether it succeeded or failed. */
    protected abstract Action createFinishAction();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_paged_list;
    }

    @Override
    public int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public int getBottomInsetViewId() {
        return R.id.vw_navi;
    }

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        navView = findViewById(R.id.cnv_nav);
        refreshLayout = findViewById(R.id.srl_refresh);
        recyclerView = findViewById(R.id.rv_content);

        navView.setTitle(getString(getTitleId()));
        navView.setListener(this::finish);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        bindLoader();
        pageState = new RefreshState(refreshLayout);

        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ListItemDecoration(this, 5));
        recyclerView.setAdapter(adapter);

        refreshLayout.autoRefresh();
    }

    /** Sets what pull-to-refresh and load-more do. */
    protected void bindLoader() {
        refreshLayout.setOnRefreshListener(layout -> loadData(null));
        refreshLayout.setOnLoadMoreListener(layout -> loadData(lastId()));
    }

    /** The id of the last row shown, or null when there is none. */
    public Long lastId() {
        List<Object> rows = adapter.getData();
        return rows.isEmpty() ? null : getItemId(rows.get(rows.size() - 1));
    }

    /** Loads the page after lastId (the first page when null) into the list. */
    public void loadData(Long lastId) {
        RequestBuilder builder = RequestBuilder.create();
        builder.path = getPath();
        builder.params = PagedList.params(lastId);
        builder.request(getBeanClass())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(createFinishAction())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> PagedList.show(refreshLayout, adapter, lastId, getItems(bean)), ToastHelper::showError);
    }
}
