/*
 * Bundles many small callbacks behind one class. It implements RxJava's Consumer, Function and
 * SingleOnSubscribe, AndroidX Supplier, Observer and input and accessibility listeners, a Firebase
 * ComponentFactory, a chat UI listener and a ResultSource. Each interface method reads the target
 * given at construction. accept, apply, subscribe and get switch on kind to choose both the work
 * and the type target must have, while the other methods ignore kind. Data comes in through the
 * callback argument and leaves through the target's own state, an event bus, navigation, or a
 * Single handed back to the stream.
 */
package app.callbacks;

import navigation.Navigator;

import app.auth.AppFacade;
import app.auth.EventBusHolder;
import common.NoticeHolder;

import com.google.firebase.components.Qualified;
import com.google.firebase.components.ComponentFactory;

import config.ConfigManager;

import com.google.firebase.components.ComponentContainer;

import core.AppContext;

import datamanager.AccountManager;
import datamanager.DownloadTask;
import datamanager.ExpireCountdown;
import datamanager.NoticesManager;
import datamanager.ServerManager;

import disposal.CallbackWrapper;
import disposal.DisposableHolder;

import io.reactivex.SingleEmitter;

import errors.ErrorResult;

import events.AccountTrafficOverEvent;
import events.NoticesEvent;

import com.uber.autodispose.AutoDispose;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import helpers.ToastHelper;

import listeners.CompleteListener;

import loader.LifecycleHolder;
import loader.ResultHandler;
import loader.ResultSource;

import locator.ServiceLocator;

import services.LoggerProvider;

import result.ActionResult;

import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import paging.PageHolder;

import login.LoginPanel;
import login.RegisterPanel;

import com.google.firebase.platforminfo.UserAgentPublisher;

import io.reactivex.SingleOnSubscribe;
import reactive.StringFormatter;

import com.google.firebase.FirebaseApp;

import repository.AccountCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Single;

import launcher.LoginLauncher;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import toast.ToastHost;

import util.CommonUtils;

import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.BannersV2Bean;
import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;
import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByAccountBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByGoogleBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByPhoneCodeBean;
import com.calvenia.datacenter.http.modules.base.user.passport.h5.beans.CredentialsBean;
import com.calvenia.datacenter.proxy.beans.AccountInfoBean;
import com.calvenia.uikit.lifecycle.ToastViewModel;
import com.calvenia.vpn.manager.clash.ClashManager;
import com.calvenia.vpn.manager.init.InitManager;
import com.calvenia.vpn.ui.main.MineFragment;
import com.calvenia.vpn.ui.serverlist.ServerListViewModel;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.jsvpn.fast.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.modules.conversations.data.local.WaitingChatDetails;
import com.zoho.salesiqembed.android.tracking.UTSUtil;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.util.Supplier;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * An instance is meant for one interface and one kind. Calling a method whose cases do not cover
 * the kind either takes that method's default branch or fails on a cast.
 */
public final class CallbackDispatcher implements Consumer, Function, ResultSource, SingleOnSubscribe, AccessibilityViewCommand, Supplier, ComponentFactory, InputConnectionCompat.OnCommitContentListener, DeviceConfig.ChatUIListener, Observer {
    // Selects which callback this instance performs on its target.
    public final int kind;
    /**
     * Its runtime type depends on both kind and the method called. For example, accept with kind
     * 10 needs an AccountManager, while get with kind 22 needs an AuthCredential.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the controller from the container's Context, the app's persistence key, every
     * registered HeartBeatConsumer and a lazy UserAgentPublisher provider.
     */
    @Override
    public Object create(ComponentContainer componentContainer) {
        // This factory only works when target is the Qualified key of the Executor that the
        // heart-beat controller is built with.
        return new DefaultHeartBeatController((Context) componentContainer.get(Context.class), ((FirebaseApp) componentContainer.get(FirebaseApp.class)).getPersistenceKey(), componentContainer.setOf(HeartBeatConsumer.class), componentContainer.getProvider(UserAgentPublisher.class), (Executor) componentContainer.get((Qualified) this.target));
    }

    @Override
    public void accept(Object value) {
        Object captured = this.target;
        switch (this.kind) {
            // Cases 1 and 2 ignore the emitted value and only start the send-code countdown on the
            // login or register panel.
            case 1:
                ((LoginPanel) captured).sendCodeButton.startCountdown();
                return;
            case 2:
                ((RegisterPanel) captured).sendCodeButton.startCountdown();
                return;
            case 3:
                CredentialsBean credentialsBean = (CredentialsBean) value;
                // Appends the credential token to the banner's jump path as a "token" query
                // parameter. A path /page becomes /page?token=abc, and a path that already has a
                // query gets &token=abc added instead.
                Uri.Builder jumpUri = Uri.parse(((BannersV2Bean.BannerBean) captured).getBrowser().getJump_path()).buildUpon().appendQueryParameter("token", credentialsBean.getToken());
                Navigator.getInstance().openUrl(jumpUri.build().toString());
                return;
            case 4:
                Navigator.getInstance().openUrl(((ConfigBean) captured).getCommon_problem_url());
                return;
            case 5:
                ((MineFragment) ((PageHolder) captured).fragment).scrollContent.scrollTo(0, 0);
                return;
            case 6:
                ServerListViewModel serverListViewModel = (ServerListViewModel) captured;
                // The getClass() call only makes a null singleton throw. The load state is then
                // rebuilt from the current server and Clash manager states.
                EventBusHolder.getInstance().getClass();
                serverListViewModel.updateLoadState(ServerManager.getInstance().state, ClashManager.getInstance().state);
                return;
            case 10:
                InfoBean infoBean = (InfoBean) value;
                AccountManager accountManager = (AccountManager) captured;
                ServiceLocator.get(LoggerProvider.class).info("com.calvenia.datacenter.manager.AccountManager", "Load account info success.");
                // The previous info is read before the new one is stored, so traffic can be
                // compared across the refresh below.
                AccountInfoBean fromInfo = AccountInfoBean.fromInfo(infoBean);
                AccountInfoBean previousInfo = (AccountInfoBean) ConfigManager.getInstance().accountInfo;
                ConfigManager.getInstance().setAccountInfo(fromInfo);
                // Any running expiry countdown is cancelled before the billing type is checked. As
                // a result, billing types other than 0 and 2, lifelong accounts and accounts with
                // an invalid expire time are all left with no timer.
                CountDownTimer countDownTimer = accountManager.expireTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    accountManager.expireTimer = null;
                }
                // Billing types 0 and 2 get expiry handling. Type 2 also passes through the
                // traffic check after this block.
                if (fromInfo.getBilling_type() == 0 || fromInfo.getBilling_type() == 2) {
                    if (fromInfo.isExpireTimeValid() && !fromInfo.isLifelongVip()) {
                        long expire_time_v2 = fromInfo.getExpire_time_v2();
                        AppFacade.getInstance().getClass();
                        long serverTime = AppFacade.serverTime();
                        // Remaining time is the expiry minus the server clock, for example 10000 -
                        // 4000 = 6000, and that value is passed twice to ExpireCountdown.
                        long remaining = expire_time_v2 - serverTime;
                        CountDownTimer countDownTimer2 = accountManager.expireTimer;
                        if (countDownTimer2 != null) {
                            countDownTimer2.cancel();
                            accountManager.expireTimer = null;
                        }
                        accountManager.expireTimer = new ExpireCountdown(accountManager, remaining, remaining).start();
                    }
                    // Runs for every type 0 or 2 account, lifelong ones included, and reports
                    // expiry whenever the expire time is not valid.
                    accountManager.updateExpireState(!fromInfo.isExpireTimeValid(), true);
                }
                // Fires only on a transition from valid to used-up traffic. A first load with no
                // previous info, or previous traffic that was already invalid, posts nothing.
                if ((fromInfo.getBilling_type() == 1 || fromInfo.getBilling_type() == 2) && previousInfo != null && previousInfo.isTrafficValid() && !fromInfo.isTrafficValid()) {
                    AccountCallback accountCallback = accountManager.accountCallback;
                    // Without an AccountCallback the transition is dropped. With one, the event is
                    // posted on the event bus of the callback's target.
                    if (accountCallback != null) {
                        ServiceLocator.get(LoggerProvider.class).info("com.calvenia.datacenter.repository.VPNRepository", "onAccountTrafficOver");
                        ((EventBusHolder) accountCallback.target).getEventBus().post(new AccountTrafficOverEvent());
                    }
                }
                return;
            case 12:
                NoticesBean noticesBean = (NoticesBean) value;
                NoticesManager noticesManager = (NoticesManager) captured;
                // Stores and posts only when the notices differ by equals, so repeated identical
                // loads do not re-emit NoticesEvent. A change is stored even when no listener is
                // set.
                if (!Objects.equals((NoticesBean) noticesManager.notices, noticesBean)) {
                    noticesManager.notices = noticesBean;
                    NoticeHolder noticeHolder = (NoticeHolder) noticesManager.listener;
                    if (noticeHolder != null) {
                        noticeHolder.eventBus.getEventBus().post(new NoticesEvent(noticesBean));
                    }
                }
                return;
            case 13:
                Throwable loadError = (Throwable) value;
                ServerManager serverManager = (ServerManager) captured;
                ServiceLocator.get(LoggerProvider.class).error("com.calvenia.datacenter.manager.ServersManager", "Load servers failed.", loadError);
                // Logs the error together with its throwable, then moves the manager to state 3.
                serverManager.setState(3);
                return;
            // Every kind not listed above treats target as an InitManager and raises its retry
            // count by one through the setter.
            default:
                InitManager initManager = (InitManager) captured;
                initManager.setRetryCount(initManager.retryCount + 1);
                return;
        }
    }

    @Override
    public Object apply(Object input) throws ErrorResult {
        try {
            Object captured = this.target;
            switch (this.kind) {
                case 0:
                    // Defers to the Callable in target, so the Single is built only when apply
                    // runs. The input is ignored.
                    return (Single) ((Callable) captured).call();
                case 8:
                    Throwable error = (Throwable) input;
                    Single result;
                    // IOException becomes a localized network error with code -2 that keeps the
                    // cause. An ErrorResult passes through unchanged, and anything else becomes
                    // code -100 carrying its toString text and no cause.
                    if (error instanceof IOException) {
                        String netError = AppContext.getContext().getString(R.string.datacenter_http_net_error);
                        result = Single.error(new ErrorResult(netError, -2, error));
                    } else if (error instanceof ErrorResult) {
                        result = Single.error(error);
                    } else {
                        String description = error.toString();
                        result = Single.error(new ErrorResult(description, -100, null));
                    }
                    return result;
                case 11:
                    DownloadTask downloadTask = (DownloadTask) captured;
                    String invalidContent = StringFormatter.format(AppContext.getContext().getString(R.string.datacenter_download_content_invalid), downloadTask.url);
                    // Kind 11 always fails, with code 0 and a message formatted around the
                    // download's URL.
                    throw new ErrorResult(invalidContent, 0, null);
                case 15:
                    Throwable configError = (Throwable) input;
                    // Logs and toasts the failure, then returns the config bean held in target, so
                    // the stream continues with that fallback instead of erroring.
                    ServiceLocator.get(LoggerProvider.class).error("com.calvenia.datacenter.repository.CommonRepository", "getServerConfigFromServer error", configError);
                    ServiceLocator.get(ToastHelper.class).getClass();
                    ToastHelper.showError(configError);
                    return (ServerConfigBean) captured;
                case 16:
                    // Kinds 16 to 19 and the default ignore the input and emit target in place of
                    // whatever came from upstream.
                    return (ActionResult) captured;
                case 17:
                    return (InfoBean) captured;
                case 18:
                    return (LoginByAccountBean) captured;
                case 19:
                    return (LoginByGoogleBean) captured;
                default:
                    return (LoginByPhoneCodeBean) captured;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only ends the method under
            // Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * load goes through loadDirect to loadOnMain, so all three entry points do the same work.
     */
    @Override
    public void load(ResultCallback resultCallback) {
        loadDirect(resultCallback);
    }

    public void loadOnMain(ResultCallback resultCallback) {
        LifecycleHolder lifecycleHolder = (LifecycleHolder) this.target;
        // Runs the login Single and delivers its result on the Android main thread.
        Single<Boolean> configSubscriber = LoginLauncher.login().observeOn(AndroidSchedulers.mainThread());
        // Binds the subscription to the owner's lifecycle and disposes it at ON_DESTROY, so
        // results never reach a destroyed owner.
        AndroidLifecycleScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(lifecycleHolder.owner, Lifecycle.Event.ON_DESTROY);
        // ResultHandler kinds 0 and 1 both report into the same ResultCallback, one from the
        // success path and one from the error path.
        ResultHandler successHandler = new ResultHandler(resultCallback, 0);
        ResultHandler errorHandler = new ResultHandler(resultCallback, 1);
        AutoDisposeConverter<Boolean> converter = AutoDispose.autoDisposable(scopeProvider);
        ConsumerSingleObserver configObserver = new ConsumerSingleObserver(successHandler, errorHandler);
        try {
            configSubscriber.as(converter).subscribe(configObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            throw CommonUtils.wrapFailure(th, "subscribeActual failed", th);
        }
    }

    public void loadDirect(ResultCallback resultCallback) {
        loadOnMain(resultCallback);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (this.kind) {
            case 9:
                Single configSubscriber = (Single) this.target;
                // The fresh holder is added to the shared static list under that list's lock
                // before subscribing, so it is registered before either callback can run.
                DisposableHolder disposableHolder = new DisposableHolder();
                LinkedList list = DisposableHolder.list;
                synchronized (list) {
                    list.add(disposableHolder);
                }
                // Single.subscribe takes the success consumer first and the error consumer second.
                // Both wrappers share the holder and the emitter.
                configSubscriber.subscribe(new CallbackWrapper(disposableHolder, emitter, 0), new CallbackWrapper(disposableHolder, emitter, 1));
                return;
            default:
                ((Task) ((Supplier) this.target).get()).addOnCompleteListener(new CompleteListener(emitter));
                return;
        }
    }

    /**
     * Kind 22 signs in to Firebase with the credential in target. Any other kind asks the
     * FirebaseUser in target for its ID token, where false allows a cached, unexpired token to be
     * returned.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 22:
                return FirebaseAuth.getInstance().signInWithCredential((AuthCredential) this.target);
            default:
                FirebaseUser firebaseUser = (FirebaseUser) this.target;
                return firebaseUser.getIdToken(false);
        }
    }

    /**
     * Shows a non-null message once as a toast, then sets the LiveData back to null so a
     * redelivered value does not toast again. The null that follows is skipped by the check.
     */
    @Override
    public void onChanged(Object value) {
        String message = (String) value;
        ToastHost toastHost = (ToastHost) this.target;
        if (message != null) {
            ServiceLocator.get(ToastHelper.class).getClass();
            ToastHelper.showToast(message);
            ((MutableLiveData) ((ToastViewModel) toastHost.toastViewModel).toastState.data).setValue(null);
        }
    }

    @Override
    public void onChatUIOpened(boolean opened) {
        // Forwards the open or closed state together with the waiting chat details held in target.
        UTSUtil.setChatUIOpened((WaitingChatDetails) this.target, opened);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // Returns true when the view consumed the committed content.
        return commitContent((View) this.target, inputContentInfoCompat, flags, bundle);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // Closes the drawer only when it is open and not locked open. Otherwise it returns false,
        // so the accessibility action reports that it did nothing.
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.closeDrawer(view);
            return true;
        }
        return false;
    }

    // Hands content committed by the keyboard to the view's receive-content handling (androidx's
    // InputConnectionCompat listener for views without their own).
    private static boolean commitContent(View view, InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        Bundle extras = opts;
        // On API 25 and up, when the read-URI grant flag is set, permission is requested first. If
        // that request throws, nothing is delivered and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                return false;
            }
            Object unwrapped = inputContentInfo.unwrap();
            if (unwrapped != null) {
                // Writes into a copy of opts rather than the caller's Bundle, then attaches the
                // platform content info under the androidx extra key.
                extras = opts == null ? new Bundle() : new Bundle(opts);
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) unwrapped);
            }
        }
        ClipData clip = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.getLinkUri())
                .setExtras(extras)
                .build();
        // performReceiveContent returns whatever was left unconsumed, so null means the view took
        // all of it.
        return ViewCompat.performReceiveContent(view, payload) == null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
