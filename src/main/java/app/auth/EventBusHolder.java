package app.auth;

import android.content.Context;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.eventbus.AppSubscribers;
import core.AppContext;
import events.ApiConfigChangedEvent;
import events.AppEventBus;
import events.RouteChangedEvent;

/**
 * Holds the app's event bus (every module hands out the same one) and the selected route
 * (0 out, 1 in), kept across restarts.
 */
public final class EventBusHolder {

    private static final String PREFS = "data_center_vpn";
    private static final String KEY_ROUTE = "route";

    private static volatile EventBusHolder instance;

    private EventBusHolder() {
    }

    public static EventBusHolder getInstance() {
        EventBusHolder h = instance;
        if (h == null) {
            synchronized (EventBusHolder.class) {
                h = instance;
                if (h == null) {
                    h = new EventBusHolder();
                    instance = h;
                    AppEventBus.INSTANCE.register(h);
                    AppSubscribers.start();
                }
            }
        }
        return h;
    }

    public EventBus getEventBus() {
        return AppEventBus.INSTANCE;
    }

    /** The selected route: 0 out (default), 1 in. */
    public static int getRoute() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_ROUTE, 0);
    }

    /** Selects the route and posts RouteChangedEvent when it changed. */
    public static void setRoute(int route) {
        if (route == getRoute()) {
            return;
        }
        AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_ROUTE, route).apply();
        getInstance().getEventBus().post(new RouteChangedEvent(route));
    }

    /** A route the new config no longer offers is replaced by the first one it offers. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiConfigChanged(ApiConfigChangedEvent event) {
        ConfigBean config = event.config;
        List<Integer> routes = config == null ? null : config.getAvailable_routes();
        if (routes != null && !routes.isEmpty() && !routes.contains(getRoute())) {
            setRoute(routes.get(0));
        }
    }
}
