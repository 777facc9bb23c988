/*
 * Singleton that, once created, listens on the shared event bus and reloads the Clash config on
 * the main thread whenever an ApiConfigChangedEvent arrives; events posted before the first
 * getInstance call are not seen.
 */
package config;

import com.calvenia.vpn.manager.clash.ClashManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.auth.EventBusHolder;
import events.ApiConfigChangedEvent;

/**
 * Applies a newly loaded API config to the VPN: its rules go into the Clash config.
 */
public final class ApiConfigSubscriber {

    private static volatile ApiConfigSubscriber instance;

    private ApiConfigSubscriber() {
    }

    public static ApiConfigSubscriber getInstance() {
        ApiConfigSubscriber s = instance;
        if (s == null) {
            synchronized (ApiConfigSubscriber.class) {
                s = instance;
                // The second check under the lock stops two racing threads from each creating and
                // registering an instance.
                if (s == null) {
                    s = new ApiConfigSubscriber();
                    instance = s;
                    EventBusHolder.getInstance().getEventBus().register(s);
                }
            }
        }
        return s;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiConfigChanged(ApiConfigChangedEvent event) {
        ClashManager.getInstance().loadConfig();
    }
}
