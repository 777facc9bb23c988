package app.auth;

import android.text.TextUtils;

import com.calvenia.centralhub.services.config.beans.DataBean;
import com.calvenia.centralhub.services.config.beans.LocalConfigBean;
import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.modules.HttpRequestHelper;
import com.calvenia.datacenter.http.modules.base.base.beans.ActivateBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import app.callbacks.CallbackDispatcher;
import config.ConfigManager;
import errors.ErrorResult;
import http.RequestBuilder;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import locator.ServiceLocator;
import platform.ConfigService;

/**
 * The data center's entry for the start-up and the common calls: the server config, device
 * activation, verification codes and the server's clock.
 */
public final class AppFacade {

    public static AppFacade instance;

    /** Server time minus device time, learned from the Date header of API answers. */
    private static volatile long serverTimeOffset;

    public AppFacade() {
    }

    public static synchronized AppFacade getInstance() {
        if (instance == null) {
            instance = new AppFacade();
        }
        return instance;
    }

    /** The server-config module. */
    public static ConfigManager config() {
        return ConfigManager.getInstance();
    }

    /** The signed-in user's module. */
    public static app.repository.UserSession user() {
        return app.repository.UserSession.getInstance();
    }

    public EventBus getEventBus() {
        return EventBusHolder.getInstance().getEventBus();
    }

    /** The current time by the server's clock, in milliseconds. */
    public static long serverTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    /** Records the server's clock from an answer's Date header. */
    public static void updateServerTime(long serverMillis) {
        serverTimeOffset = serverMillis - System.currentTimeMillis();
    }

    /**
     * The server config: fetched from the url list that the bundled config's endpoints carry,
     * else the bundled config itself. The result becomes the active config.
     */
    public Single<ServerConfigBean> loadServerConfig() {
        LocalConfigBean localConfig = ServiceLocator.get(ConfigService.class).getLocalConfig();
        ServerConfigBean localServerConfig = localConfig.getServerConfig();
        DataBean localData = localServerConfig == null ? null : localServerConfig.getData();
        String endpoints = localData == null ? "" : localData.getEndpoints();
        Single<ServerConfigBean> remote;
        try {
            List urls = HttpRequestHelper.parseUrlList(endpoints);
            remote = HttpRequestHelper.requestWithFallback(0, 0, urls);
        } catch (ErrorResult e) {
            remote = Single.error(e);
        }
        Function<Throwable, ServerConfigBean> fallback = new CallbackDispatcher(localServerConfig, 15);
        return remote.onErrorReturn(fallback)
                .doOnSuccess(config -> ConfigManager.getInstance().setServerConfig(config));
    }

    /** Registers this device with the server (/api/base/activate). */
    public Single<ActivateBean> activate() {
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/base/activate";
        return request.request(ActivateBean.class);
    }

    /** Sends a verification code by SMS (/api/user/verify/sendPhoneCode {phone}). */
    public static Single<Object> sendPhoneCode(String phone) {
        HashMap params = new HashMap();
        params.put("phone", phone);
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/user/verify/sendPhoneCode";
        request.params = params;
        return request.request(Object.class);
    }

    /** Sends a verification code by mail (/api/user/verify/sendEmailCode {email}). */
    public static Single<Object> sendEmailCode(String email) {
        HashMap params = new HashMap();
        params.put("email", email);
        RequestBuilder request = RequestBuilder.create();
        request.path = "/api/user/verify/sendEmailCode";
        request.params = params;
        return request.request(Object.class);
    }
}
