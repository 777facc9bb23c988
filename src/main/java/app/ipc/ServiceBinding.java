package app.ipc;

/**
 * The binding to the VPN core's tun service; manager is the VPN controller
 * (connection.AccountManager) that holds the connection.
 */
public final class ServiceBinding {

    public final Object manager;

    public ServiceBinding(Object manager) {
        this.manager = manager;
    }
}
