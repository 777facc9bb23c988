package com.calvenia.vpn.manager.clash;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.calvenia.datacenter.http.modules.base.base.beans.ConfigBean;
import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.auth.EventBusHolder;
import app.clash.restart.TunRestartHandler;
import app.config.VpnConfig;
import app.config.VpnSettings;
import app.events.VpnModeEvent;
import app.ipc.ServiceBinding;
import app.vpn.ClashConfigHandler;
import common.MainThreadHandler;
import config.ConfigHolder;
import connection.AccountManager;
import core.AppContext;
import datamanager.ServerManager;
import events.EnhancedModeEvent;
import events.LoadingEvent;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import locator.ServiceLocator;
import servers.ProxyServer;
import servers.ServerGroup;
import servers.ServerRepository;
import services.LoggerProvider;

/**
 * The Clash core's state. The core sets address ("host:port" of its external controller) and
 * secret (that controller's secret) when it starts. The app side builds the core's config from the
 * loaded server list, the applied server, the VPN settings and the API config's rules, and writes
 * it to files/clash/config.yaml; state tells how far that got. listeners are told each new state
 * on the main thread (onModeChanged).
 */
public final class ClashManager implements ClashConfigHandler {

    public static final int STATE_LOADING = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;

    private static final String TAG = "com.calvenia.vpn.manager.clash.ClashManager";
    private static final String GROUP = "PROXY";

    private static volatile ClashManager instance;

    public volatile String address;
    public volatile String secret;
    /** STATE_LOADING until a config is written, then STATE_LOADED or STATE_FAILED. */
    public volatile int state = STATE_LOADING;
    public final List<TunRestartHandler> listeners = new CopyOnWriteArrayList<>();
    /** The config being written, or null. */
    private Disposable pendingConfig;

    private ClashManager() {
    }

    public static ClashManager getInstance() {
        ClashManager manager = instance;
        if (manager == null) {
            synchronized (ClashManager.class) {
                manager = instance;
                if (manager == null) {
                    manager = new ClashManager();
                    instance = manager;
                    EventBusHolder.getInstance().getEventBus().register(manager);
                    if (ServerManager.getInstance().state == ServerManager.STATE_LOADED) {
                        manager.loadConfig();
                    }
                }
            }
        }
        return manager;
    }

    /** The config file the core reads. */
    public static File configFile() {
        return new File(new File(AppContext.getContext().getFilesDir(), "clash"), "config.yaml");
    }

    /** Rebuilds the config from the loaded server list; nothing while no list is loaded. */
    public void loadConfig() {
        ServersBean servers = ServerManager.getInstance().servers;
        if (servers != null) {
            loadConfig(servers);
        }
    }

    /** Writes a config with servers in the background; the state follows the outcome. */
    public synchronized void loadConfig(ServersBean servers) {
        if (pendingConfig != null) {
            pendingConfig.dispose();
        }
        setState(STATE_LOADING);
        VpnSettings settings = VpnConfig.getInstance().settings;
        Pair<ServerGroup, ProxyServer> applied = ServerRepository.getInstance().getSelection();
        String text = buildConfig(servers, settings.getVpnMode(), settings.getEnhancedMode(),
                ConfigHolder.getInstance().data, EventBusHolder.getRoute(), applied == null ? null : applied.second.name);
        pendingConfig = Single.fromCallable(() -> write(text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> onConfigLoaded(), error -> {
                    ServiceLocator.get(LoggerProvider.class).error(TAG, "Write config failed.", error);
                    setState(STATE_FAILED);
                });
    }

    @Override
    public void onConfigLoaded() {
        setState(STATE_LOADED);
        // A restart waiting for this config runs now; it removes itself from the registry.
        for (TunRestartHandler callback : ClashCallbackRegistry.getInstance().listeners) {
            callback.run();
        }
    }

    /**
     * While the VPN is up, has the next written config restart the tun service (TunRestartHandler
     * kind 3), so that the core takes a new server or route; one restart waits at a time.
     */
    public void restartWhenWritten() {
        List<TunRestartHandler> waiting = ClashCallbackRegistry.getInstance().listeners;
        if (AccountManager.getInstance().connected && waiting.isEmpty()) {
            waiting.add(new TunRestartHandler(new ServiceBinding(AccountManager.getInstance()), 3));
        }
    }

    public void setState(int newState) {
        state = newState;
        Runnable notify = () -> {
            for (TunRestartHandler listener : listeners) {
                listener.onModeChanged(newState);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            MainThreadHandler.handler.post(notify);
        }
    }

    /** A new list needs a new config; while a list loads the old config is out of date. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServersLoadingStateChanged(LoadingEvent event) {
        if (event.state == ServerManager.STATE_LOADING) {
            setState(STATE_LOADING);
        } else if (event.state == ServerManager.STATE_LOADED) {
            loadConfig();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVpnModeChanged(VpnModeEvent event) {
        loadConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnhancedModeChanged(EnhancedModeEvent event) {
        loadConfig();
    }

    private static File write(String text) throws IOException {
        File file = configFile();
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * The config: every server as a proxy of one select group, applied (a server's name, or null)
     * first as the group's choice, the mode ("global" or "rule"), the DNS enhanced mode
     * ("fake-ip", or none), and in rule mode the API config's rule lines of the route (black rules
     * first), ending with everything else through the group.
     */
    static String buildConfig(ServersBean servers, String mode, String enhancedMode, ConfigBean api, int route, String applied) {
        Gson gson = new Gson();
        StringBuilder out = new StringBuilder();
        out.append("mixed-port: 7890\n");
        out.append("mode: ").append("global".equals(mode) ? "global" : "rule").append('\n');
        out.append("log-level: info\n");
        out.append("dns:\n  enable: true\n");
        if ("fake-ip".equals(enhancedMode)) {
            out.append("  enhanced-mode: fake-ip\n");
        }
        out.append("proxies:\n");
        StringBuilder names = new StringBuilder();
        List<ServersBean.NodeBean> nodes = servers.getNodes();
        if (nodes != null) {
            for (ServersBean.NodeBean node : nodes) {
                out.append("  - {name: ").append(gson.toJson(node.getName()))
                        .append(", type: ").append(gson.toJson(node.getType()))
                        .append(", server: ").append(gson.toJson(node.getServer()))
                        .append(", port: ").append(node.getPort());
                if (node.getCipher() != null) {
                    out.append(", cipher: ").append(gson.toJson(node.getCipher()));
                }
                out.append(", password: ").append(gson.toJson(node.getPassword())).append("}\n");
                if (applied != null && applied.equals(node.getName())) {
                    names.insert(0, gson.toJson(node.getName()) + (names.length() == 0 ? "" : ", "));
                } else {
                    names.append(names.length() == 0 ? "" : ", ").append(gson.toJson(node.getName()));
                }
            }
        }
        out.append("proxy-groups:\n");
        out.append("  - {name: ").append(GROUP).append(", type: select, proxies: [")
                .append(names.length() == 0 ? "DIRECT" : names).append("]}\n");
        out.append("rules:\n");
        if (api != null && !"global".equals(mode)) {
            appendRules(out, api.getBlack_rule(), route);
            appendRules(out, api.getRule(), route);
        }
        out.append("  - MATCH,").append(GROUP).append('\n');
        return out.toString();
    }

    private static void appendRules(StringBuilder out, ConfigBean.RuleBean rules, int route) {
        String text = rules == null ? null : route == ConfigBean.ROUTE_IN ? rules.getIn() : rules.getOut();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        for (String line : text.split("\n")) {
            String rule = line.trim();
            if (rule.startsWith("- ")) {
                rule = rule.substring(2).trim();
            }
            if (!rule.isEmpty()) {
                out.append("  - ").append(rule).append('\n');
            }
        }
    }
}
