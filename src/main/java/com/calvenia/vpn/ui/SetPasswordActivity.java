/*
 * Lets the user set an account password. On confirm, the text is checked with ValidationUtil. A
 * password that fails shows a toast and stops; one that passes shows loading and is posted to
 * "/api/user/setPassword" through RequestBuilder. The response goes through ResultMapper and then
 * to a CallbackHandler, with errors shown by ToastHelper.showError. The subscription is tied to
 * ON_DESTROY.
 */
package com.calvenia.vpn.ui;

import app.auth.AppFacade;
import repository.ResultMapper;
import app.ui.base.InitCheckActivity;
import app.dispatch.CallbackHandler;
import app.ui.support.DelayedAction;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import click.ClickFilters;

import com.calvenia.datacenter.http.modules.base.user.beans.SetPasswordBean;
import com.calvenia.vpn.util.ValidationUtil;
import com.jsvpn.fast.R;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import http.RequestBuilder;

import click.ThrottleClickListener;

import java.util.HashMap;

import watcher.TextChangeWatcher;

import com.uber.autodispose.AutoDisposeConverter;


import com.uber.autodispose.AutoDispose;


import util.CommonUtils;


import locator.ServiceLocator;


import io.reactivex.exceptions.Exceptions;


import helpers.CommonEventHelper;
import helpers.ToastHelper;

public class SetPasswordActivity extends InitCheckActivity implements ThrottleClickListener {

    public EditText passwordInput;
    public Button confirmButton;

    @Override
    public void onClick(View v) {
        ClickFilters.throttle(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        // Only the confirm button is handled. setupWindow registers no click listener on any other
        // view.
        if (v.getId() == R.id.btn_confirm) {
            final String password = CommonUtils.getText(passwordInput);
            // An invalid password shows the prompt toast and returns before showLoading, so no
            // request is sent and no loading is shown.
            if (!ValidationUtil.isValidPassword(password)) {
                ServiceLocator.get(ToastHelper.class);
                ToastHelper.showToast(R.string.app_register_password_prompt);
                return;
            }
            ServiceLocator.get(CommonEventHelper.class);
            CommonEventHelper.showLoading();
            final AppFacade facade = AppFacade.getInstance();
            // The request body has only the "password" key, holding the value returned by
            // CommonUtils.getText, which is what was validated above.
            HashMap params = new HashMap<>();
            params.put("password", password);
            final RequestBuilder builder = RequestBuilder.create();
            builder.path = "/api/user/setPassword";
            builder.params = params;
            // The first observeOn makes ResultMapper's map step run on the main thread. The second
            // one makes the final callbacks run there too.
            final Single<SetPasswordBean> request = builder.request(SetPasswordBean.class)
                    .observeOn(AndroidSchedulers.mainThread());
            final ResultMapper mapper = new ResultMapper(facade, 0);
            final Single<Object> source = request.map(mapper)
                    .observeOn(AndroidSchedulers.mainThread());
            // doFinally runs this action once, after success, after failure, or on disposal at
            // ON_DESTROY.
            final DelayedAction finallyAction = new DelayedAction(8);
            // Disposing at ON_DESTROY stops a late response from reaching the CallbackHandler
            // after the activity is gone.
            final AutoDisposeConverter<Object> converter = AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(getLifecycle(),
                            Lifecycle.Event.ON_DESTROY));
            final CallbackHandler onSuccess = new CallbackHandler(this, 13);
            final ToastHelper toastHelper = ServiceLocator.get(ToastHelper.class);
            // Subscribe bound to the lifecycle scope
            try {
                try {
                    source.doFinally(finallyAction).as(converter).subscribe(onSuccess, ToastHelper::showError);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw CommonUtils.wrapFailure(e, "subscribeActual failed", e);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.app_activity_set_password;
    }

    @Override
    public final int getTopInsetViewId() {
        return R.id.vw_status;
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        passwordInput = findViewById(R.id.et_password);
        confirmButton = findViewById(R.id.btn_confirm);
        passwordInput.addTextChangedListener(new TextChangeWatcher(this, 3));
        confirmButton.setOnClickListener(this);
    }
}
