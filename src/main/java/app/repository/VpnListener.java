package app.repository;

/**
 * Told about changes of the VPN settings (VpnConfig.listener).
 */
public interface VpnListener {
}
