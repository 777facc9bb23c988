package servers;

import com.calvenia.datacenter.http.modules.base.hall.beans.ServersBean;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch.CallbackHandler;
import datamanager.ServerManager;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The latency test of the loaded servers: the time a TCP connection to each server's host and
 * port takes. latencies holds each server's last result by name: milliseconds, LATENCY_TESTING
 * while its test runs or LATENCY_FAILED when no connection was made in time. listeners are told
 * on the main thread after each result.
 */
public final class ServerTester {

    public static final long LATENCY_TESTING = -2L;
    public static final long LATENCY_FAILED = -1L;

    private static final int TIMEOUT_MS = 5000;

    private static final ServerTester INSTANCE = new ServerTester();

    public final Map<String, Long> latencies = new ConcurrentHashMap<>();
    public final List<VpnStatusListener> listeners = new CopyOnWriteArrayList<>();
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
            running.add(Single.fromCallable(() -> connectTime(node.getServer(), node.getPort()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(error -> new CallbackHandler(node, 2).accept(error))
                    .subscribe(delay -> setLatency(name, delay), error -> setLatency(name, LATENCY_FAILED)));
        }
        notifyChanged();
    }

    private static long connectTime(String host, int port) throws Exception {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
        }
        return Math.max(1L, (System.nanoTime() - start) / 1_000_000L);
    }

    private void setLatency(String name, long latency) {
        latencies.put(name, latency);
        notifyChanged();
    }

    private void notifyChanged() {
        for (VpnStatusListener listener : listeners) {
            listener.onVpnStatusChanged();
        }
    }
}
