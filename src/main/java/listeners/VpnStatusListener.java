package listeners;

/**
 * Told when the VPN connects or disconnects (connection.AccountManager.statusListeners), on the
 * main thread.
 */
public interface VpnStatusListener {

    void onVpnStatusChanged(boolean isConnected);
}
