package com.calvenia.vpn.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.calvenia.vpn.ui.common.CommonNavView;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.dispatch.CallbackHandler;
import app.handler.ActionHandler;
import app.ui.base.InitCheckActivity;
import click.ThrottleClickListener;
import click.ClickFilters;
import helpers.ToastHelper;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import locator.ServiceLocator;
import services.LoggerProvider;

/**
 * The settings' "more" page: log upload for support. The upload row zips the log files
 * (ActionHandler kind 5), gets an upload target from /api/base/uploadInfo and uploads the zip
 * there (CallbackHandler's log-upload mapping), then shows the upload's key to copy
 * (CallbackHandler kind 12). A failure shows its message.
 */
public class MoreActivity extends InitCheckActivity implements ThrottleClickListener {

    public CommonNavView navView;
    public View uploadLogLayout;
    /** The running upload; the row does nothing while one runs. */
    public Disposable pendingUpload;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_more;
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
        navView.setListener(this::finish);
        uploadLogLayout = findViewById(R.id.cl_upload_log);
        uploadLogLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ClickFilters.throttle(this, v);
    }

    @Override
    public void onThrottleClick(View v) {
        if (v.getId() == R.id.cl_upload_log) {
            uploadLog();
        }
    }

    @SuppressWarnings("unchecked")
    public void uploadLog() {
        if (pendingUpload != null) {
            return;
        }
        Object logger = ServiceLocator.get(LoggerProvider.class);
        pendingUpload = Single.create(emitter -> new ActionHandler(5).subscribe(emitter))
                .subscribeOn(Schedulers.io())
                .flatMap(path -> (Single<Object>) new CallbackHandler(logger, 15).apply(path))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> pendingUpload = null)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new CallbackHandler(this, 12), ToastHelper::showError);
    }
}
