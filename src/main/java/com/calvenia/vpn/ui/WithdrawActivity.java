/*
 * Withdraws from the wallet. setupWindow shows the minimum amount and loads the balance; until it
 * arrives balance stays null and confirm does nothing. onThrottleClick checks the amount against
 * the minimum and the balance and requires an account, then shows a progress dialog and posts the
 * withdraw. The dialog field doubles as an in-flight guard, so repeated taps send one request.
 * Both requests are disposed at ON_DESTROY.
 */
package com.calvenia.vpn.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.user.account.beans.BalanceBean;
import com.calvenia.datacenter.http.modules.base.user.account.beans.WithdrawBean;
import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;

import app.callbacks.ActionRunner;
import app.gms.account.MultiCallback;
import app.ipc.MultiHandler;
import app.ui.base.InitCheckActivity;
import click.ThrottleClickListener;
import click.ClickFilters;
import config.ConfigHolder;
import dialog.AlertDialogBuilder;
import helpers.ToastHelper;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import reactive.StringFormatter;
import util.CommonUtils;

/**
 * Withdraws from the wallet balance to a payee account. The balance is loaded when the screen
 * opens; if that fails a dialog offers to try again (MultiHandler: confirm reloads the screen,
 * cancel closes it). A withdraw needs an amount of at least ConfigBean.min_withdraw_amount and at
 * most the balance; once the order is created a dialog says it waits for review and the screen
 * closes with it (MultiCallback).
 */
public class WithdrawActivity extends InitCheckActivity implements ThrottleClickListener {

    /** The progress dialog of the withdraw request, while it runs (ActionRunner kind 19 clears it). */
    public Dialog dialog;

    public CommonNavView navView;
    public TextView balanceText;
    public TextView minAmountText;
    public EditText amountInput;
    public EditText accountInput;
    public Button confirmButton;
    /** The loaded balance, or null before it is known. */
    public Double balance;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_withdraw;
    }

    @Override
    public int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        navView = findViewById(R.id.cnv_nav);
        balanceText = findViewById(R.id.tv_balance);
        minAmountText = findViewById(R.id.tv_min_amount);
        amountInput = findViewById(R.id.et_amount);
        accountInput = findViewById(R.id.et_account);
        confirmButton = findViewById(R.id.btn_confirm);
        navView.setListener(this::finish);
        confirmButton.setOnClickListener(this);
        // Uses the configured minimum, or 0 when no config is loaded.
        minAmountText.setText(StringFormatter.format(getString(R.string.app_withdraw_min_amount), minAmount()));
        loadBalance();
    }

    /** Loads the screen afresh (after a withdraw went through). */
    public void reloadWithdraw() {
        // recreate() rebuilds the activity, so setupWindow runs again, resets balance and reloads
        // it.
        recreate();
    }

    private static double minAmount() {
        ConfigBean config = ConfigHolder.getInstance().data;
        // A missing config means a minimum of 0, so only the positive-amount check applies.
        return config == null ? 0 : config.getMin_withdraw_amount();
    }

    private void loadBalance() {
        RequestBuilder builder = RequestBuilder.create();
        builder.path = "/api/user/account/balance";
        builder.request(BalanceBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    // From here on withdrawing is allowed. The balance is shown with two decimals,
                    // e.g. 12.5 as 12.50.
                    balance = bean.getBalance();
                    balanceText.setText(StringFormatter.format("%.2f", balance));
                }, error -> {
                    AlertDialogBuilder retry = new AlertDialogBuilder(this);
                    retry.setContent(getString(R.string.app_withdraw_load_failed));
                    retry.setConfirmText(getString(R.string.app_withdraw_retry));
                    // Not cancellable, so the user must answer through the dialog's buttons.
                    retry.setCancelable(false);
                    retry.confirmListener = new MultiHandler(this, 28);
                    retry.show();
                });
    }

    @Override
    public void onClick(View v) {
        ClickFilters.throttle(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        // Ignores taps while a withdraw is in flight (dialog is set) or while the balance is still
        // unknown.
        if (v.getId() != R.id.btn_confirm || dialog != null || balance == null) {
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(CommonUtils.getText(amountInput));
        } catch (NumberFormatException e) {
            // Text that Double.parseDouble rejects counts as 0, which the checks below then
            // reject.
            amount = 0;
        }
        String account = CommonUtils.getText(accountInput);
        // amount <= 0 still rejects zero and negatives when the minimum is 0; with a minimum of
        // 10, entering 5 shows the minimum toast.
        if (amount <= 0 || amount < minAmount()) {
            ToastHelper.showToast(StringFormatter.format(getString(R.string.app_withdraw_min_amount), minAmount()));
            return;
        }
        // With a balance of 12.50, entering 20 is rejected; exactly 12.50 passes.
        if (amount > balance) {
            ToastHelper.showToast(R.string.app_withdraw_over_balance);
            return;
        }
        if (account.isEmpty()) {
            ToastHelper.showToast(R.string.app_withdraw_account_prompt);
            return;
        }
        // Assigned before the request starts, so a second tap during the request returns early.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(this));
        dialog.setCancelable(false);
        dialog.show();
        HashMap<String, Object> params = new HashMap<>();
        // The amount goes out as the parsed double and the account as the trimmed-or-not text
        // CommonUtils returns.
        params.put("amount", amount);
        params.put("account", account);
        RequestBuilder builder = RequestBuilder.create();
        builder.path = "/api/user/account/withdraw";
        builder.params = params;
        // doOnEvent hides the spinner on success or error before the result handlers run;
        // doFinally then runs the clearing action, also when the request is disposed.
        builder.request(WithdrawBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((bean, error) -> dialog.dismiss())
                .doFinally(new ActionRunner(this, 19))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(bean -> {
                    AlertDialogBuilder done = new AlertDialogBuilder(this);
                    done.setContent(getString(R.string.app_withdraw_submitted));
                    done.setSingleButton();
                    // Not cancellable: its single button, handled by MultiCallback, is the only
                    // way out.
                    done.setCancelable(false);
                    done.confirmListener = new MultiCallback(this, 24);
                    done.show();
                }, ToastHelper::showError);
    }
}
