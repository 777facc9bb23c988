/*
 * Sets up the list and its empty adapter first, then requests /api/user/message/list with
 * mark_read=true, so the same call that loads the messages also marks them read. On success, the
 * unread count from the reply is given to UnreadMessageChecker before CallbackHandler kind 11
 * receives the list; on error the message is shown in a toast. AutoDispose drops the request if
 * the page is destroyed first.
 */
package com.calvenia.vpn.ui;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.datacenter.http.modules.base.user.message.beans.ListBean;
import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;

import app.datacenter.core.UnreadMessageChecker;
import app.dispatch.CallbackHandler;
import app.ui.base.InitCheckActivity;
import app.ui.support.MessageAdapter;
import decoration.ListItemDecoration;
import helpers.ToastHelper;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The user's message list (opened from the Mine drawer's message row). Opening it marks every
 * message read, so the unread dot goes away.
 */
public class MessageActivity extends InitCheckActivity {

    public CommonNavView navView;
    public RecyclerView recyclerView;
    public MessageAdapter adapter;
    /** Set by the first loaded list. */
    public boolean loaded;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_message;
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
        recyclerView = findViewById(R.id.rv_content);
        navView.setListener(this::finish);

        // Created with no data; the items come later from the request below.
        adapter = new MessageAdapter(R.layout.app_item_message, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ListItemDecoration(this, 10));
        recyclerView.setAdapter(adapter);

        HashMap<String, Object> params = new HashMap<>();
        // Sent as true every time the page opens, not only on the first load.
        params.put("mark_read", true);
        RequestBuilder builder = RequestBuilder.create();
        builder.path = "/api/user/message/list";
        builder.params = params;
        // doOnSuccess runs before the subscriber's handler, so the unread count is set from the
        // reply's unread_num before the list is handed on, instead of being assumed to be zero.
        builder.request(ListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(list -> UnreadMessageChecker.getInstance().setUnreadCount(list.getUnread_num()))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new CallbackHandler(this, 11), ToastHelper::showError);
    }
}
