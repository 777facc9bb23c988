package datamanager;

import android.os.CountDownTimer;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;

import app.auth.AuthRepository;
import app.datacenter.core.UnreadMessageChecker;
import app.auth.EventBusHolder;
import app.callbacks.ActionRunner;
import app.callbacks.CallbackDispatcher;
import app.repository.UserSession;
import config.ConfigManager;
import events.AccountTimeExpiredEvent;
import http.RequestBuilder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import locator.ServiceLocator;
import repository.AccountCallback;
import services.LoggerProvider;

/**
 * The signed-in user's info and account (/api/user/info): stores them, runs the VIP expiry
 * countdown and reports when time runs out or traffic is used up.
 */
public final class AccountManager {

    private static final String TAG = "com.calvenia.datacenter.manager.AccountManager";

    private static volatile AccountManager instance;

    /** Counts down to the VIP expiry of the loaded account. */
    public CountDownTimer expireTimer;
    /** Gets the account events (its target is the EventBusHolder). */
    public AccountCallback accountCallback;
    /** The refresh() load in flight, or null. */
    public Disposable pendingRequest;
    /** Whether refresh() is loading. */
    public volatile boolean loading;
    private boolean expired;

    private AccountManager() {
        accountCallback = new AccountCallback(EventBusHolder.getInstance());
    }

    public static AccountManager getInstance() {
        AccountManager m = instance;
        if (m == null) {
            synchronized (AccountManager.class) {
                m = instance;
                if (m == null) {
                    m = new AccountManager();
                    instance = m;
                }
            }
        }
        return m;
    }

    /**
     * Loads the user's info; on success (on the main thread) it is stored in UserSession and
     * ConfigManager, the unread messages are checked, and the account events follow.
     */
    public Single<InfoBean> loadAccount() {
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/user/info";
        Consumer<InfoBean> onLoaded = new CallbackDispatcher(this, 10);
        return request.request(InfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(info -> {
                    ConfigManager.getInstance().setUserId(info.getUser_id());
                    UserSession.getInstance().setUserInfo(info);
                    UnreadMessageChecker.getInstance().check();
                })
                .doOnSuccess(onLoaded)
                .doOnError(error -> ServiceLocator.get(LoggerProvider.class).error(TAG, "Load account info failed.", error));
    }

    /** Reloads the account in the background when signed in and no load is running. */
    public void refresh() {
        if (pendingRequest != null || !AuthRepository.getInstance().loggedIn) {
            return;
        }
        setLoading(true);
        pendingRequest = loadAccount()
                .doFinally(new ActionRunner(this, 5))
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Records whether the VIP time has run out. Running out while the app runs (not found by a
     * load) posts AccountTimeExpiredEvent.
     */
    public void updateExpireState(boolean expired, boolean fromLoad) {
        boolean wasExpired = this.expired;
        this.expired = expired;
        if (expired && !wasExpired && !fromLoad) {
            ServiceLocator.get(LoggerProvider.class).info("com.calvenia.datacenter.repository.VPNRepository", "onAccountTimeExpired");
            ((EventBusHolder) accountCallback.target).getEventBus().post(new AccountTimeExpiredEvent());
        }
    }

    /** Forgets the account of a user who logged out. */
    public void reset() {
        if (expireTimer != null) {
            expireTimer.cancel();
            expireTimer = null;
        }
        if (pendingRequest != null) {
            pendingRequest.dispose();
            pendingRequest = null;
            setLoading(false);
        }
        expired = false;
    }
}
