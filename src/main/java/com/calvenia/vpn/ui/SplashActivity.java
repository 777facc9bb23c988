/*
 * Runs app start-up as one RxJava chain of steps: privacy consent, the statement, server config,
 * device id, activation, API config and a version check. It ends in finishInit, which starts chat,
 * refreshes the account when logged in, loads the lottery, marks init done and opens MainActivity.
 * Each step but privacy is wrapped by step(), which records its number in InitManager.initStep
 * when it starts, so the error handler can log the step that failed. On error the failure is also
 * passed to the InitManager callback and to RetryState, whose retry runs runInit again from the
 * beginning.
 */
package com.calvenia.vpn.ui;

import android.content.Intent;
import android.os.Bundle;

import com.calvenia.centralhub.services.config.beans.AndroidBean;
import com.calvenia.centralhub.services.config.beans.LocalConfigBean;
import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.centralhub.services.config.beans.VersionBean;
import com.calvenia.vpn.manager.init.InitCoordinator;
import com.calvenia.vpn.manager.init.InitManager;
import com.calvenia.vpn.ui.main.MainActivity;
import com.jsvpn.fast.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zoho.salesiqembed.ZohoSalesIQ;

import app.auth.AppFacade;
import app.auth.AuthRepository;
import app.callbacks.CallbackDispatcher;
import app.dispatch.CallbackHandler;
import app.handler.ActionHandler;
import app.home.callbacks.ActionConsumer;
import app.init.InitState;
import app.ipc.MultiHandler;
import app.privacy.PrivacyDialogHolder;
import app.privacy.RetryState;
import app.statement.StatementHolder;
import app.ui.base.EdgeToEdgeActivity;
import config.ConfigHolder;
import config.ConfigManager;
import core.AppContext;
import datamanager.AccountManager;
import dialog.AlertDialogBuilder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import locator.ServiceLocator;
import services.LoggerProvider;
import session.SessionStore;
import navigation.Navigator;
import platform.ConfigService;
import result.ActionResult;
import app.datacenter.core.LotteryManager;
import app.home.callbacks.TaskDispatcher;
import io.reactivex.internal.functions.Functions;

/**
 * The launcher: runs the start-up steps in order (privacy, daily statement, server config, device
 * ids, activation, version check, chat), then opens the main screen. A failed step offers a retry.
 */
public class SplashActivity extends EdgeToEdgeActivity {

    /**
     * setupWindow points these holders at this activity before runInit first uses them.
     */
    public final PrivacyDialogHolder privacy = new PrivacyDialogHolder();
    public final StatementHolder statement = new StatementHolder();
    public final RetryState retryState = new RetryState();
    /**
     * Shared between checkVersion and ActionConsumer: a pending count, a completion callback and a
     * results map the dialog reads the download URL from.
     */
    public final InitCoordinator coordinator = new InitCoordinator();

    @Override
    public boolean checkPrerequisites(Bundle bundle) {
        // Returns true without any checks.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_splash;
    }

    @Override
    public void setupWindow(Bundle bundle) {
        super.setupWindow(bundle);
        privacy.activity = this;
        statement.activity = this;
        // A retry restarts the whole chain, privacy step included.
        retryState.retry = this::runInit;
        runInit();
    }

    public void runInit() {
        InitManager manager = InitManager.getInstance();
        // Reset so the privacy step, which step() does not wrap, reports as step 0 even on a
        // retry.
        manager.initStep = 0;
        ConfigHolder.getInstance().restoreCache();
        // Built as Single.create sources around the holders; nothing runs until the chain below is
        // subscribed.
        Single<Object> privacyStep = Single.create(new CallbackHandler(privacy, 6));
        Single<Object> statementStep = Single.create(new CallbackHandler(statement, 7));
        // Each flatMap starts the next step only after the previous one succeeds; the first error
        // skips the rest and goes straight to the error consumer.
        privacyStep
                .flatMap(done -> step(1, statementStep))
                .flatMap(done -> step(2, AppFacade.getInstance().loadServerConfig()))
                .flatMap(config -> step(3, Single.zip(deviceId(19), deviceId(20), deviceId(21),
                        (device, androidId, guid) -> {
                            // The first non-empty id wins, in the order Wi-Fi, android_id, GUID;
                            // e.g. Wi-Fi empty and android_id "a1" gives "a1", and all three empty
                            // leaves the id empty.
                            SessionStore.get().deviceId = !device.isEmpty() ? device : !androidId.isEmpty() ? androidId : guid;
                            return ActionResult.DEFAULT;
                        })))
                .flatMap(ids -> step(4, AppFacade.getInstance().activate()))
                .flatMap(activated -> step(5, ConfigHolder.getInstance().load()))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(api -> step(6, checkVersion(ConfigManager.getInstance().serverConfig)))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(done -> finishInit(), error -> {
                    // initStep holds the last step that started, which is the one that failed.
                    ServiceLocator.get(LoggerProvider.class).error(TAG, "Init failed at step " + manager.initStep, error);
                    new CallbackDispatcher(manager, -1).accept(error);
                    // RetryState is told last, after the failure is logged and reported to
                    // InitManager.
                    new CallbackHandler(retryState, 5).accept(error);
                });
    }

    /** One of the device ids (ActionHandler 19 Wi-Fi, 20 android_id, 21 GUID); empty when the device has none. */
    @SuppressWarnings("unchecked")
    private static Single<String> deviceId(int kind) {
        // onErrorReturnItem turns a failed lookup into "" so one missing id cannot fail the zip of
        // all three.
        return ((Single<String>) new ActionHandler(kind).apply(null)).onErrorReturnItem("");
    }

    private static <T> Single<T> step(int step, Single<T> work) {
        // defer sets initStep only when this step is subscribed, which is after the previous step
        // succeeded; setting it while the chain is built would leave it at 6 before anything ran.
        return Single.defer(() -> {
            InitManager.getInstance().initStep = step;
            return work;
        });
    }

    /**
     * A newer version on the server is offered for download; one marked must is the only way on.
     */
    private Single<Object> checkVersion(ServerConfigBean config) {
        // getData() is dereferenced directly, so the server config must carry data by this point.
        VersionBean version = config.getData().getVersion();
        AndroidBean android = version == null ? null : version.getAndroid();
        // Action kind 17 runs lazily after the version check in both branches.
        Single<Object> stored = Single.fromCallable(() -> new ActionHandler(17).apply(null));
        // The dialog is skipped when the server lists no Android entry, when its versionCode is
        // not higher than the installed one (server 42, app 42 skips), or when it has no download
        // URLs.
        if (android == null || android.getVersionCode() <= AppContext.getVersionCode() || android.getDownloadUrls().isEmpty()) {
            return stored;
        }
        return Single.create(emitter -> {
            // One job is pending; onComplete builds the dialog and reads the URL to open from
            // coordinator.results under check_version_url.
            coordinator.remaining = 1;
            coordinator.onComplete = () -> {
                AlertDialogBuilder dialog = new AlertDialogBuilder(this);
                dialog.setContent(android.getContent());
                dialog.setConfirmText(android.getVersionName());
                dialog.setCancelable(!android.getMust());
                // A required update shows only the confirm button and cannot be cancelled, and its
                // confirm never calls onSuccess, so start-up stays at step 6.
                if (android.getMust()) {
                    dialog.setSingleButton();
                }
                dialog.confirmListener = new app.dialog.DialogListener() {
                    @Override
                    public void onDialogButton(AlertDialogBuilder shown) {
                        Navigator.getInstance().openUrl((String) coordinator.results.get("check_version_url"));
                        // An optional update goes on with start-up after opening the download
                        // page.
                        if (!android.getMust()) {
                            shown.dismiss();
                            emitter.onSuccess(ActionResult.DEFAULT);
                        }
                    }

                    @Override
                    public void onDialogCancel(AlertDialogBuilder shown) {
                        shown.dismiss();
                        emitter.onSuccess(ActionResult.DEFAULT);
                    }
                };
                dialog.show();
            };
            // Starts the job with the first download URL.
            new ActionConsumer(coordinator, 1).accept(android.getDownloadUrls().get(0));
        }).flatMap(offered -> stored);
    }

    /**
     * Runs on the main thread, since the chain switches there before subscribe.
     */
    private void finishInit() {
        LocalConfigBean local = ServiceLocator.get(ConfigService.class).getLocalConfig();
        // Created once and kept across retries; it is passed into the chat init callback.
        if (InitState.instance == null) {
            InitState.instance = new InitState();
        }
        ZohoSalesIQ.init(getApplication(), local.getSalesiq().getAppKey(), local.getSalesiq().getAccessKey(),
                new MultiHandler(InitState.instance, 0));
        if (AuthRepository.getInstance().loggedIn) {
            AccountManager.getInstance().refresh();
        }
        // The lottery's desc, which shows the home screen's lottery entry (TaskDispatcher's
        // default kind logs a failure).
        LotteryManager.getInstance().load().subscribe(Functions.emptyConsumer(), new TaskDispatcher(29));
        // The flag is set before MainActivity starts, and finish() removes the splash so Back does
        // not return to it.
        InitManager.getInstance().initialized = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
