/*
 * Shows the wallet balance and links to the balance log, withdraw and withdraw-order screens.
 * setupWindow binds the views and routes the three entries' clicks through ClickFilters.throttle
 * to onThrottleClick, which opens the matching activity. onResume requests the balance each time
 * the screen comes back and hands the result to CallbackHandler with this activity; errors show as
 * a toast.
 */
package com.calvenia.vpn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.user.account.beans.BalanceBean;
import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.dispatch.CallbackHandler;
import app.ui.base.InitCheckActivity;
import click.ThrottleClickListener;
import click.ClickFilters;
import helpers.ToastHelper;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The wallet (opened from the account screen): the balance, shown once it is loaded (again on
 * every return to the screen), and the entries to the balance log, withdrawing and the withdraw
 * orders.
 */
public class WalletActivity extends InitCheckActivity implements ThrottleClickListener {

    public CommonNavView navView;
    public TextView balanceLabel;
    public TextView balanceText;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_wallet;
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
        balanceLabel = findViewById(R.id.tv_balance_label);
        balanceText = findViewById(R.id.tv_balance);
        navView.setListener(this::finish);
        findViewById(R.id.cl_balance_detail).setOnClickListener(this);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        findViewById(R.id.cl_withdraw_order).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        RequestBuilder builder = RequestBuilder.create();
        builder.path = "/api/user/account/balance";
        // Disposed at ON_PAUSE, the counterpart of onResume, so a reply cannot arrive while the
        // screen is paused and each resume has at most one live request.
        builder.request(BalanceBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
                .subscribe(new CallbackHandler(this, 14), ToastHelper::showError);
    }

    @Override
    public void onClick(View v) {
        // Every click goes through the throttle filter, which forwards to onThrottleClick.
        ClickFilters.throttle(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        Class<?> page;
        if (v.getId() == R.id.cl_balance_detail) {
            page = BalanceDetailActivity.class;
        } else if (v.getId() == R.id.btn_withdraw) {
            page = WithdrawActivity.class;
        } else if (v.getId() == R.id.cl_withdraw_order) {
            page = WithdrawOrderActivity.class;
        } else {
            // Clicks from any other view open nothing.
            return;
        }
        startActivity(new Intent(this, page));
    }
}
