package serveritems;

import servers.ProxyServer;

/**
 * A row of the server list: the server, its latency (ServerTester: milliseconds,
 * LATENCY_TESTING, LATENCY_FAILED, or -3 with no result yet) and whether the VPN uses it.
 */
public final class ServerItem {

    public static final long LATENCY_NONE = -3L;

    public final ProxyServer proxy;
    public final long latency;
    public final boolean applied;

    public ServerItem(ProxyServer proxy, long latency, boolean applied) {
        this.proxy = proxy;
        this.latency = latency;
        this.applied = applied;
    }
}
