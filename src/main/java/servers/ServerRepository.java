package servers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.vpn.manager.clash.ClashManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.auth.EventBusHolder;
import app.holders.Holder;
import connection.ServerEntry;
import connection.ServerIconInfo;
import connection.ServerSelectionManager;
import core.AppContext;
import datamanager.ServerManager;
import events.LoadingEvent;

/**
 * The server list of the selected route sorted for the server list screen (labels, their filter
 * groups and servers), and the server the VPN uses (the applied one, kept across runs by label
 * code and server name). listeners are told on the main thread when either changes; the home
 * screen follows the applied server through ServerSelectionManager.
 */
public final class ServerRepository {

    /** The label code of the servers without a label. */
    public static final String LABEL_NONE = "none";

    private static final String PREFS = "data_center_servers";
    private static final String KEY_LABEL = "applied_label";
    private static final String KEY_SERVER = "applied_server";
    private static final String KEY_ICON = "applied_icon";

    private static volatile ServerRepository instance;

    public final List<ServerListListener> listeners = new CopyOnWriteArrayList<>();

    private ServerRepository() {
        SharedPreferences prefs = prefs();
        String name = prefs.getString(KEY_SERVER, null);
        if (name != null) {
            ServerSelectionManager.getInstance().select(new ServerIconInfo(null, prefs.getString(KEY_ICON, null)), new ServerEntry(name));
        }
    }

    public static ServerRepository getInstance() {
        ServerRepository r = instance;
        if (r == null) {
            synchronized (ServerRepository.class) {
                r = instance;
                if (r == null) {
                    r = new ServerRepository();
                    instance = r;
                    EventBusHolder.getInstance().getEventBus().register(r);
                }
            }
        }
        return r;
    }

    /**
     * The labels of the loaded list (value: List of ServerGroup), in the list's label order with
     * "none" last; each call builds new objects. Empty while no list is loaded.
     */
    public Holder getServers() {
        ServersBean bean = ServerManager.getInstance().servers;
        if (bean == null || bean.getNodes() == null) {
            return new Holder(Collections.emptyList());
        }
        Map<String, ServerGroup> labels = new LinkedHashMap<>();
        if (bean.getLabels() != null) {
            for (ServersBean.LabelBean label : bean.getLabels()) {
                ServerGroup group = new ServerGroup();
                group.name = label.getCode();
                group.title = label.getName();
                group.icon = label.getIcon();
                labels.put(group.name, group);
            }
        }
        Map<Long, String> groupNames = new LinkedHashMap<>();
        if (bean.getGroups() != null) {
            for (ServersBean.GroupBean group : bean.getGroups()) {
                groupNames.put(group.getId(), group.getName());
            }
        }
        ServerGroup none = null;
        for (ServersBean.NodeBean node : bean.getNodes()) {
            ServerGroup label = TextUtils.isEmpty(node.getLabel()) ? null : labels.get(node.getLabel());
            if (label == null) {
                if (none == null) {
                    none = new ServerGroup();
                    none.name = LABEL_NONE;
                }
                label = none;
            }
            ProxyGroup proxyGroup = null;
            for (ProxyGroup g : label.groups) {
                if (g.id == node.getGroup_id()) {
                    proxyGroup = g;
                    break;
                }
            }
            if (proxyGroup == null) {
                proxyGroup = new ProxyGroup(node.getGroup_id(), groupNames.get(node.getGroup_id()));
                label.groups.add(proxyGroup);
            }
            proxyGroup.servers.add(new ProxyServer(node));
        }
        List<ServerGroup> result = new ArrayList<>();
        for (ServerGroup label : labels.values()) {
            if (!label.groups.isEmpty()) {
                result.add(label);
            }
        }
        if (none != null) {
            result.add(none);
        }
        return new Holder(result);
    }

    /** The applied server with its label, or null when none is applied or it is not in the list. */
    public Pair<ServerGroup, ProxyServer> getSelection() {
        SharedPreferences prefs = prefs();
        String labelName = prefs.getString(KEY_LABEL, null);
        String serverName = prefs.getString(KEY_SERVER, null);
        if (labelName == null || serverName == null) {
            return null;
        }
        for (Object o : (List) getServers().value) {
            ServerGroup label = (ServerGroup) o;
            if (!label.name.equals(labelName)) {
                continue;
            }
            for (ProxyGroup group : label.groups) {
                for (ProxyServer server : group.servers) {
                    if (server.name.equals(serverName)) {
                        return new Pair<>(label, server);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Applies server of label: kept, shown on the home screen, told to the listeners, and written
     * into the core's config (taken at once while the VPN is up).
     */
    public void select(ServerGroup label, ProxyServer server) {
        String icon = icon(label, server);
        prefs().edit()
                .putString(KEY_LABEL, label.name)
                .putString(KEY_SERVER, server.name)
                .putString(KEY_ICON, icon)
                .apply();
        ServerSelectionManager.getInstance().select(new ServerIconInfo(null, icon), new ServerEntry(server.name));
        notifyChanged();
        ClashManager.getInstance().restartWhenWritten();
        ClashManager.getInstance().loadConfig();
    }

    /**
     * A newly loaded list may bring other servers (another route's), so the home screen shows the
     * applied server only while the list has it, and the listeners rebuild their view of it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServersLoadingStateChanged(LoadingEvent event) {
        if (event.state == ServerManager.STATE_LOADED) {
            Pair<ServerGroup, ProxyServer> applied = getSelection();
            if (applied == null) {
                ServerSelectionManager.getInstance().clear();
            } else {
                ServerSelectionManager.getInstance().select(new ServerIconInfo(null, icon(applied.first, applied.second)), new ServerEntry(applied.second.name));
            }
            notifyChanged();
        }
    }

    private static String icon(ServerGroup label, ProxyServer server) {
        return !TextUtils.isEmpty(server.node.getIcon()) ? server.node.getIcon() : label.icon;
    }

    private void notifyChanged() {
        for (ServerListListener listener : listeners) {
            listener.onServerChanged();
        }
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
