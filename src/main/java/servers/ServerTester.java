package servers;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;
import com.calvenia.vpn.manager.clash.ClashRestApi;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.auth.CallbackDispatcher;
import app.dispatch.CallbackHandler;
import app.ipc.MultiHandler;
import datamanager.ServerManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The latency test of the loaded servers, run by the Clash core: each server's delay request to
 * the core's controller (ClashRestApi), its answer parsed (MultiHandler 26) and read
 * (CallbackDispatcher 23); a failure is logged (CallbackHandler 2) and becomes -1
 * (CallbackDispatcher 22); the delay is then scaled to the shown latency (CallbackDispatcher 21).
 * latencies holds each server's last result by name: that latency, LATENCY_TESTING while its
 * test runs or LATENCY_FAILED. listeners are told on the main thread after each result.
 */
public final class ServerTester {

    public static final long LATENCY_TESTING = -2L;
    public static final long LATENCY_FAILED = -1L;

    private static final int TIMEOUT_MS = 5000;

    private static final ServerTester INSTANCE = new ServerTester();

    public final Map<String, Long> latencies = new ConcurrentHashMap<>();
    public final List<LatencyListener> listeners = new CopyOnWriteArrayList<>();
    private final CompositeDisposable running = new CompositeDisposable();

    private ServerTester() {
    }

    public static ServerTester getInstance() {
        return INSTANCE;
    }

    /** Tests every loaded server again; tests still running from an earlier call are dropped. */
    public void testAll() {
        running.clear();
        ServersBean servers = ServerManager.getInstance().servers;
        if (servers == null || servers.getNodes() == null) {
            return;
        }
        for (ServersBean.NodeBean node : servers.getNodes()) {
            String name = node.getName();
            latencies.put(name, LATENCY_TESTING);
            running.add(ClashRestApi.delay(name, TIMEOUT_MS)
                    .map(new CallbackHandler(new MultiHandler(26), 3))
                    .map(new CallbackDispatcher(23))
                    .doOnError(new CallbackHandler(node, 2))
                    .onErrorReturn(new CallbackDispatcher(22))
                    .map(new CallbackDispatcher(21))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(latency -> setLatency(name, (Long) latency)));
        }
        notifyChanged();
    }

    private void setLatency(String name, long latency) {
        latencies.put(name, latency);
        notifyChanged();
    }

    private void notifyChanged() {
        for (LatencyListener listener : listeners) {
            listener.onLatencyChanged();
        }
    }
}
