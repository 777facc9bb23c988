/*
 * Checks both inputs on the device in onThrottleClick and only then posts old_password and
 * password to /api/user/changePassword, reading the reply as ChangePasswordBean. Clicks go to
 * ClickFilters.throttle instead of being handled in onClick, and the work is done in
 * onThrottleClick. The loading indicator is shown just before the request and hidden in doFinally,
 * after success or error alike. The subscription is bound to ON_DESTROY through AutoDispose, so a
 * reply that arrives after the page is gone is dropped.
 */
package com.calvenia.vpn.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import com.calvenia.datacenter.http.modules.base.user.beans.ChangePasswordBean;
import com.calvenia.vpn.ui.common.CommonNavView;
import com.calvenia.vpn.util.ValidationUtil;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;

import app.dispatch.CallbackHandler;
import app.ui.base.InitCheckActivity;
import click.ThrottleClickListener;
import click.ClickFilters;
import helpers.CommonEventHelper;
import helpers.ToastHelper;
import http.RequestBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import util.CommonUtils;

/**
 * Changes the signed-in user's password (opened from the account screen): the current password
 * and a new one that follows the password rule. Closes once changed (CallbackHandler kind 10).
 */
public class ChangePasswordActivity extends InitCheckActivity implements ThrottleClickListener {

    public CommonNavView navView;
    public EditText oldPasswordInput;
    public EditText passwordInput;
    public Button confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_change_password;
    }

    @Override
    public int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        navView = findViewById(R.id.cnv_nav);
        oldPasswordInput = findViewById(R.id.et_old_password);
        passwordInput = findViewById(R.id.et_password);
        confirmButton = findViewById(R.id.btn_confirm);
        navView.setListener(this::finish);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passes the view to ClickFilters.throttle instead of acting here; the real work is in
        // onThrottleClick.
        ClickFilters.throttle(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        // Only the confirm button is registered with this listener, so any other id is ignored.
        if (v.getId() != R.id.btn_confirm) {
            return;
        }
        String oldPassword = CommonUtils.getText(oldPasswordInput);
        String password = CommonUtils.getText(passwordInput);
        // The old password is only checked for being non-empty here; no format rule is applied to
        // it.
        if (oldPassword.isEmpty()) {
            ToastHelper.showToast(R.string.app_change_password_old_prompt);
            return;
        }
        // The new password must pass the same rule as registration, which is why the toast reuses
        // the register prompt.
        if (!ValidationUtil.isValidPassword(password)) {
            ToastHelper.showToast(R.string.app_register_password_prompt);
            return;
        }
        // showLoading comes after validation, so rejected input never leaves the spinner showing;
        // doFinally hides it on both success and failure.
        CommonEventHelper.showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("old_password", oldPassword);
        params.put("password", password);
        RequestBuilder builder = RequestBuilder.create();
        builder.path = "/api/user/changePassword";
        builder.params = params;
        builder.request(ChangePasswordBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CommonEventHelper::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new CallbackHandler(this, 10), ToastHelper::showError);
    }
}
