/*
 * Builds a static index that tells the greenrobot EventBus which handler methods each subscriber
 * class has, which event type each method takes and which thread it runs on. The static block
 * fills the shared map once, when the class loads, by calling putIndex for each subscriber.
 * getSubscriberInfo then only reads that map back. Each entry here has the superclass check turned
 * on. Every handler listed runs on ThreadMode.MAIN.
 */
package app.eventbus;

import app.auth.AuthRepository;
import app.auth.EventBusHolder;

import config.ApiConfigSubscriber;

import core.AccountSubscriber;
import app.datacenter.core.OaidCertManager;
import core.PaymentSubscriber;
import app.datacenter.core.UnreadMessageChecker;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import events.AccountTimeExpiredEvent;
import events.AccountTrafficOverEvent;
import events.ApiConfigChangedEvent;
import events.LoginEvent;
import events.LogoutEvent;
import events.ModuleForceLogoutEvent;
import events.PaySuccessEvent;
import events.RouteChangedEvent;
import events.ServerConfigChangedEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

/** Maps each subscriber class to the event handler methods it declares. */
public final class SubscriberIndex implements SubscriberInfoIndex {

    /**
     * Keyed by subscriber Class and holding SimpleSubscriberInfo values. It is public, static and
     * mutable so putIndex can add entries after class load. Because it is a plain HashMap, putting
     * the same class twice keeps only the last entry.
     */
    public static final HashMap subscriberInfoMap = new HashMap<>();

    static {
        // Each SubscriberMethodInfo name must match a method on that class that takes the listed
        // event type. Renaming a handler without updating this list breaks its lookup when the
        // subscriber registers.
        putIndex(new SimpleSubscriberInfo(
                OaidCertManager.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onServerConfigChanged", ServerConfigChangedEvent.class, ThreadMode.MAIN),
                }
        ));

        putIndex(new SimpleSubscriberInfo(
                AuthRepository.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onModuleForceLogout", ModuleForceLogoutEvent.class, ThreadMode.MAIN),
                }
        ));
        // ApiConfigChangedEvent is listed for two classes, ApiConfigSubscriber here and
        // EventBusHolder below, so one post reaches both.
        putIndex(new SimpleSubscriberInfo(
                ApiConfigSubscriber.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onApiConfigChanged", ApiConfigChangedEvent.class, ThreadMode.MAIN),
                }
        ));
        // LoginEvent and LogoutEvent go to UnreadMessageChecker, and also to PaymentSubscriber and
        // AccountSubscriber below.
        putIndex(new SimpleSubscriberInfo(
                UnreadMessageChecker.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLogin", LoginEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onLogout", LogoutEvent.class, ThreadMode.MAIN),
                }
        ));
        putIndex(new SimpleSubscriberInfo(
                EventBusHolder.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onApiConfigChanged", ApiConfigChangedEvent.class, ThreadMode.MAIN),
                }
        ));
        putIndex(new SimpleSubscriberInfo(
                PaymentSubscriber.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLogin", LoginEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onLogout", LogoutEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onPaySuccess", PaySuccessEvent.class, ThreadMode.MAIN),
                }
        ));
        // AccountSubscriber has the most handlers, five, covering login, logout, route changes,
        // time expiry and traffic limits.
        putIndex(new SimpleSubscriberInfo(
                AccountSubscriber.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo("onLogin", LoginEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onLogout", LogoutEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onRouteChanged", RouteChangedEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onAccountTimeExpired", AccountTimeExpiredEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("onAccountTrafficOver", AccountTrafficOverEvent.class, ThreadMode.MAIN),
                }
        ));
    }

    public static void putIndex(SimpleSubscriberInfo info) {
        // The key comes from the info object itself, so a caller cannot file an entry under a
        // class other than the one it describes.
        subscriberInfoMap.put(info.getSubscriberClass(), info);
    }

    @Override
    public final SimpleSubscriberInfo getSubscriberInfo(Class subscriberClass) {
        // A class that was never put gives null, and the branch below returns that null unchanged.
        SimpleSubscriberInfo info = (SimpleSubscriberInfo) subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
