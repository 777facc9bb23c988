package app.auth;

import android.text.TextUtils;

import com.calvenia.datacenter.http.modules.base.user.beans.InfoBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.CloseBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByAccountBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByGoogleBean;
import com.calvenia.datacenter.http.modules.base.user.passport.beans.LoginByPhoneCodeBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import app.callbacks.TaskQueue;
import app.repository.UserSession;
import config.ConfigManager;
import datamanager.AccountManager;
import events.LoginEvent;
import events.LogoutEvent;
import events.ModuleForceLogoutEvent;
import http.RequestBuilder;
import io.reactivex.Single;
import locator.ServiceLocator;
import result.ActionResult;
import services.LoggerProvider;
import session.SessionStore;

/**
 * Login and logout. A stored token means logged in; login stores the token, posts LoginEvent and
 * loads the user's info; logout (or the server ending the session) clears everything and posts
 * LogoutEvent.
 */
public final class AuthRepository {

    private static final String TAG = "com.calvenia.datacenter.repository.UserRepository";

    private static volatile AuthRepository instance;

    /** Whether a user is signed in. */
    public volatile boolean loggedIn;
    /** Runs login and logout steps one at a time (submit(Callable) gives its Single). */
    public final TaskQueue requestExecutor = new TaskQueue();

    private AuthRepository() {
        loggedIn = !TextUtils.isEmpty(SessionStore.get().token);
    }

    public static AuthRepository getInstance() {
        AuthRepository r = instance;
        if (r == null) {
            synchronized (AuthRepository.class) {
                r = instance;
                if (r == null) {
                    r = new AuthRepository();
                    instance = r;
                    EventBusHolder.getInstance().getEventBus().register(r);
                }
            }
        }
        return r;
    }

    public EventBus getEventBus() {
        return EventBusHolder.getInstance().getEventBus();
    }

    /** Loads the signed-in user's info and account (mode is not used). */
    public Single<InfoBean> loadAccount(int mode) {
        return AccountManager.getInstance().loadAccount();
    }

    /**
     * /api/user/passport/loginByPhoneCode {phone, verify_code}, then login(token). A phone with
     * no account fails with ret 107 (RESPONSE_CODE_NOT_REGISTER): the caller registers it.
     */
    public Single<InfoBean> loginByPhoneCode(String phone, String code) {
        HashMap params = new HashMap();
        params.put("phone", phone);
        params.put("verify_code", code);
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/user/passport/loginByPhoneCode";
        request.params = params;
        return request.request(LoginByPhoneCodeBean.class).flatMap(bean -> login(bean.getToken()));
    }

    /**
     * /api/user/passport/loginByGoogle {id_token} (the Firebase ID token of the Google account),
     * then login(token). An account not registered yet fails with ret 107.
     */
    public Single<InfoBean> loginByGoogle(String idToken) {
        HashMap params = new HashMap();
        params.put("id_token", idToken);
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/user/passport/loginByGoogle";
        request.params = params;
        return request.request(LoginByGoogleBean.class).flatMap(bean -> login(bean.getToken()));
    }

    /** /api/user/passport/loginByAccount {account, password}, then login(token). */
    public Single<InfoBean> loginByAccount(String account, String password) {
        HashMap params = new HashMap();
        params.put("account", account);
        params.put("password", password);
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/user/passport/loginByAccount";
        request.params = params;
        return request.request(LoginByAccountBean.class).flatMap(bean -> login(bean.getToken()));
    }

    /**
     * Starts the session of token (from any login or register answer): stores it, posts LoginEvent,
     * then loads the user's info and account.
     */
    public Single<InfoBean> login(String token) {
        return Single.defer(() -> {
            SessionStore.get().setToken(token);
            loggedIn = true;
            ServiceLocator.get(LoggerProvider.class).info(TAG, "login");
            getEventBus().post(new LoginEvent());
            return AccountManager.getInstance().loadAccount();
        });
    }

    /**
     * Ends the session on the server (/api/user/passport/close) and here. The local logout happens
     * even when the server cannot be reached.
     */
    public Single<Object> logout() {
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/user/passport/close";
        Single<Object> close = TextUtils.isEmpty(SessionStore.get().token)
                ? Single.just(ActionResult.DEFAULT)
                : request.request(CloseBean.class).map(bean -> (Object) bean);
        return close.onErrorReturn(error -> {
                    ServiceLocator.get(LoggerProvider.class).error(TAG, "passport close failed", error);
                    return ActionResult.DEFAULT;
                })
                .doOnSuccess(ignored -> clearSession());
    }

    /** Drops the token, the user's info and the account; posts LogoutEvent when one was signed in. */
    public synchronized void clearSession() {
        boolean wasLoggedIn = loggedIn || !TextUtils.isEmpty(SessionStore.get().token);
        SessionStore.get().setToken(null);
        loggedIn = false;
        if (!wasLoggedIn) {
            return;
        }
        ServiceLocator.get(LoggerProvider.class).info(TAG, "logout");
        AccountManager.getInstance().reset();
        ConfigManager.getInstance().setUserId(null);
        UserSession.getInstance().setUserInfo(null);
        ConfigManager.getInstance().setAccountInfo(null);
        getEventBus().post(new LogoutEvent());
    }

    /** The server no longer accepts the token (ret 100). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModuleForceLogout(ModuleForceLogoutEvent event) {
        clearSession();
    }
}
