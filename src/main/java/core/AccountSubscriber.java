package core;

import com.calvenia.vpn.manager.clash.ClashManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.auth.EventBusHolder;
import connection.AccountManager;
import datamanager.ServerManager;
import events.AccountTimeExpiredEvent;
import events.AccountTrafficOverEvent;
import events.LoginEvent;
import events.LogoutEvent;
import events.RouteChangedEvent;
import io.reactivex.internal.functions.Functions;
import locator.ServiceLocator;
import services.LoggerProvider;

/**
 * Keeps the VPN in step with the account: the server list is reloaded for a new user or route,
 * and the VPN is taken down when the user logs out or the account runs out of time or traffic.
 */
public final class AccountSubscriber {

    private static final String TAG = "com.calvenia.datacenter.repository.VPNRepository";

    private static volatile AccountSubscriber instance;

    private AccountSubscriber() {
    }

    public static AccountSubscriber getInstance() {
        AccountSubscriber s = instance;
        if (s == null) {
            synchronized (AccountSubscriber.class) {
                s = instance;
                if (s == null) {
                    s = new AccountSubscriber();
                    instance = s;
                    EventBusHolder.getInstance().getEventBus().register(s);
                }
            }
        }
        return s;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        ServerManager.getInstance().loadServers(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        disconnect("onLogout");
    }

    /**
     * The server list belongs to one route, so a new route needs a new list; a VPN that is up
     * restarts once the config with it is written.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteChanged(RouteChangedEvent event) {
        ClashManager.getInstance().restartWhenWritten();
        ServerManager.getInstance().loadServers(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTimeExpired(AccountTimeExpiredEvent event) {
        disconnect("onAccountTimeExpired");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTrafficOver(AccountTrafficOverEvent event) {
        disconnect("onAccountTrafficOver");
    }

    private void disconnect(String reason) {
        AccountManager vpn = AccountManager.getInstance();
        if (!vpn.connected) {
            return;
        }
        ServiceLocator.get(LoggerProvider.class).info(TAG, "Disconnect: " + reason);
        vpn.disconnect().subscribe(Functions.emptyConsumer(),
                error -> ServiceLocator.get(LoggerProvider.class).error(TAG, "Disconnect failed.", error));
    }
}
