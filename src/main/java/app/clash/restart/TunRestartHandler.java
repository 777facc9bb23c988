/*
 * Runs one of several callback actions, chosen by the kind given at construction, against a target
 * object of the matching type. Kind 0 pushes a new clash state into a ServerListViewModel, kind 1
 * feeds a selected server to a ClashConfigLoader, and kinds 2 and 3 act only through run(). Kind 2
 * logs and tells a ClashConfigHandler its config is loaded. Kind 3 unregisters itself and, while
 * the bound AccountManager is connected, restarts TunService and rebinds to it. Either failure
 * shows the shared TypedDelegate notifier on the top activity.
 */
package app.clash.restart;

import app.auth.EventBusHolder;
import core.AppContext;
import platform.AppLogger;
import datamanager.ServerManager;
import app.ipc.ServiceBinding;
import locator.ServiceLocator;
import services.LoggerProvider;
import app.home.callbacks.ActionConsumer;

import connection.AccountManager;
import app.vpn.ClashConfigLoader;
import app.vpn.ClashConfigHandler;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.vpn.manager.clash.ClashCallbackRegistry;
import com.calvenia.vpn.ui.serverlist.ServerListViewModel;
import com.github.kr328.clash.service.TunService;

import app.auth2.TypedDelegate;
import common.UiThread;

// The kind passed to the constructor selects which callback method does work.
public final class TunRestartHandler {
    /**
     * Kind 0 is handled in onModeChanged, 1 in onServerSelected, and 2 and 3 in run; with any
     * other kind every method returns without effect.
     */
    public final int kind;
    /**
     * Cast per kind: ServerListViewModel for 0, ClashConfigLoader for 1, ClashConfigHandler for 2,
     * ServiceBinding for 3; a target of another type throws ClassCastException at the cast.
     */
    public final Object target;

    public TunRestartHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Does nothing for every kind, as do onServerChanged and onIndexChanged below.
     */
    public final void onIdle() {
    }

    public final void onServerChanged(ServersBean serversBean) {
    }

    public final void onIndexChanged(int index) {
    }

    public void run() {
        switch (this.kind) {
            case 2:
                ServiceLocator.get(LoggerProvider.class).info("com.calvenia.vpn.manager.clash.ClashServerManager", "onConfigLoaded");
                ((ClashConfigHandler) this.target).onConfigLoaded();
                return;
            case 3:
                // The handler is removed from the shared listener list before the connected check,
                // so it is dropped even when no restart is attempted or a step fails.
                ClashCallbackRegistry.getInstance().listeners.remove(this);
                final ServiceBinding serviceBinding = (ServiceBinding) this.target;
                // Restart the tun service and rebind to it while the manager is active.
                if (((AccountManager) serviceBinding.manager).connected) {
                    ServiceLocator.get(LoggerProvider.class).debug("com.calvenia.vpn.manager.clash.ClashStateManager", "Try restart tun service");
                    final Context context = AppContext.getContext();
                    final Intent intent = new Intent(AppContext.getContext(), TunService.class);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From Android O (API 26) a service started with startForegroundService must
                    // call startForeground soon after; older versions use plain startService.
                    final ComponentName started = sdkInt >= Build.VERSION_CODES.O ? context.startForegroundService(intent) : context.startService(intent);
                    // A null ComponentName means the service was not found, and the rebind is then
                    // skipped.
                    if (started == null) {
                        ((AppLogger) ServiceLocator.get(LoggerProvider.class)).error("com.calvenia.vpn.manager.clash.ClashStateManager", "Restart tun service failed");
                        // The shared TypedDelegate is created on the first failure. Both failure
                        // paths post the same ActionConsumer kind 3.
                        if (TypedDelegate.serviceDialogs == null) {
                            TypedDelegate.serviceDialogs = new TypedDelegate(23);
                        }
                        TypedDelegate notifier = TypedDelegate.serviceDialogs;
                        UiThread.withTopActivity(new ActionConsumer(notifier, 3));
                        return;
                    }
                    ServiceLocator.get(LoggerProvider.class).info("com.calvenia.vpn.manager.clash.ClashStateManager", "Restart tun service success");
                    ServiceLocator.get(LoggerProvider.class).debug("com.calvenia.vpn.manager.clash.ClashStateManager", "Try rebind tun service");
                    AccountManager accountManager = (AccountManager) serviceBinding.manager;
                    // unbindService throws IllegalArgumentException when this connection is not
                    // currently bound.
                    AppContext.getContext().unbindService(accountManager.connection);
                    // The result is kept in bound, and false counts as a failed rebind.
                    accountManager.bound = AppContext.getContext().bindService(new Intent(AppContext.getContext(), TunService.class), accountManager.connection, Context.BIND_AUTO_CREATE);
                    // BIND_AUTO_CREATE creates the service if it is not running, so false means
                    // the bind itself could not be made.
                    if (!accountManager.bound) {
                        ((AppLogger) ServiceLocator.get(LoggerProvider.class)).error("com.calvenia.vpn.manager.clash.ClashStateManager", "Rebind tun service failed");
                        if (TypedDelegate.serviceDialogs == null) {
                            TypedDelegate.serviceDialogs = new TypedDelegate(23);
                        }
                        TypedDelegate notifier = TypedDelegate.serviceDialogs;
                        UiThread.withTopActivity(new ActionConsumer(notifier, 3));
                        return;
                    }
                    ServiceLocator.get(LoggerProvider.class).info("com.calvenia.vpn.manager.clash.ClashStateManager", "Rebind tun service success");
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onModeChanged(int clashState) {
        // Only kind 0 reacts to mode changes.
        if (this.kind != 0) {
            return;
        }
        EventBusHolder.getInstance();
        ((ServerListViewModel) this.target).updateLoadState(ServerManager.getInstance().state, clashState);
    }

    public void onServerSelected(ServersBean server) {
        switch (this.kind) {
            case 1:
                ClashConfigLoader loader = (ClashConfigLoader) this.target;
                // The server is stored before submit so the submitted load uses the newly selected
                // server.
                loader.server = server;
                loader.submit();
                return;
            default:
                return;
        }
    }
}
