/*
 * Shows the server list screen. setupWindow binds the tip bar, group label, filter grid, server
 * list and test icon, and gives each list its own adapter and ItemSelectListener. Clicks pass
 * through ClickFilters.throttle. onThrottleClick then retries a failed load based on the view
 * model's loadState, opens ServerFilterDialog for the shown group, or starts latency tests for all
 * servers. It reads the view model as a ServerListViewModel.
 */
package com.calvenia.vpn.ui.serverlist;

import serveritems.AdapterConfig;
import serveritems.FilterAdapter;
import serveritems.ItemSelectListener;
import serveritems.ServerAdapter;

import datamanager.ServerManager;

import app.auth.EventBusHolder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jsvpn.fast.R;

import app.ui.base.ViewModelActivity;

import click.ThrottleClickListener;
import click.ClickFilters;

import decoration.SpaceItemDecoration;

import servers.ServerGroup;
import servers.ServerTester;

import dialog.AlertDialogBuilder;

import app.dialogs.ServerFilterDialog;
import app.serverlist.ServerListHolder;

import utils.AppHelper;

import views.ViewUtil;

public class ServerListActivity extends ViewModelActivity implements ThrottleClickListener {


    public ConstraintLayout tipContainer;
    public ProgressBar tipProgress;
    public ImageView tipIcon;
    public TextView tipText;

    public ConstraintLayout labelContainer;
    public ImageView labelIcon;
    public TextView labelText;

    public RecyclerView filterList;
    public RecyclerView contentList;
    public ImageView testIcon;

    public FilterAdapter filterAdapter;
    public ServerAdapter serverAdapter;

    public AlertDialogBuilder filterEntries;
    public AlertDialogBuilder serverEntries;

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_server_list;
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

        tipContainer = findViewById(R.id.cl_tip);
        tipProgress = findViewById(R.id.pb_tip);
        tipIcon = findViewById(R.id.iv_tip);
        tipText = findViewById(R.id.tv_tip);

        labelContainer = findViewById(R.id.cl_label);
        labelIcon = findViewById(R.id.iv_label);
        labelText = findViewById(R.id.tv_label);

        filterList = findViewById(R.id.rv_filter);
        contentList = findViewById(R.id.rv_content);
        testIcon = findViewById(R.id.iv_test);

        ViewUtil.applyCornerRadius(labelIcon, 6F);

        filterAdapter = new FilterAdapter(R.layout.app_item_server_list_filter, 0, null);
        filterAdapter.setItemBinder(new AdapterConfig(0));
        // Filter and server selections share ItemSelectListener and are told apart only by
        // the int passed (6, 7). Keep these distinct.
        filterAdapter.listener = new ItemSelectListener(this, 6);

        // A null animator turns off item animations, so the frequent list replacements from the
        // view model redraw without change animations.
        filterList.setItemAnimator(null);
        // Filters are laid out three per row.
        filterList.setLayoutManager(new GridLayoutManager(this, 3));
        // Both spacing arguments are 12 dp converted to pixels for this screen's density.
        filterList.addItemDecoration(new SpaceItemDecoration(AppHelper.dpToPx(12F), AppHelper.dpToPx(12F)));
        filterList.setAdapter(filterAdapter);

        serverAdapter = new ServerAdapter();
        serverAdapter.setItemBinder(new AdapterConfig(1));
        serverAdapter.listener = new ItemSelectListener(this, 7);

        contentList.setItemAnimator(null);
        // Servers are listed in one vertical column in normal order (reverseLayout false).
        contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        contentList.setAdapter(serverAdapter);

        // The tip, label and test icon share this listener and are told apart by id in
        // onThrottleClick.
        tipContainer.setOnClickListener(this);
        labelContainer.setOnClickListener(this);
        testIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        ClickFilters.throttle(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_tip) {

            // The cast requires the activity's view model to be a ServerListViewModel.
            int loadState = ((ServerListViewModel) viewModel).loadState;

            // loadState 1 means the server list itself did not load, so servers are requested
            // again with false.
            if (loadState == 1) {
                EventBusHolder.getInstance().getClass();
                ServerManager.getInstance().loadServers(false);
            } else if (loadState == 4) {
                EventBusHolder.getInstance().getClass();
                ServerManager.getInstance().loadServers(true);
            }

        } else if (id == R.id.cl_label) {

            // The view model holds null here when no group has been chosen yet, so the dialog then
            // gets a null name.
            ServerGroup selected = (ServerGroup) ((ServerListViewModel) viewModel).selectedServer.getValue();

            ServerFilterDialog dialog = new ServerFilterDialog(this, selected == null ? null : selected.name);
            // The holder is set before show so it is in place before the dialog is shown.
            dialog.holder = new ServerListHolder(this);
            dialog.show();

        } else if (id == R.id.iv_test) {

            // Results come back through ServerListViewModel.onLatencyChanged, which rebuilds the
            // server items with new latencies.
            ServerTester.getInstance().testAll();

        }
    }

}
