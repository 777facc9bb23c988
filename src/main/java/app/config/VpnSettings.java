package app.config;

/**
 * The stored VPN settings: the mode ("rule" or "global"), the enhanced mode ("fake-ip" or "none")
 * and when the daily statement was last shown (milliseconds, 0 for never).
 */
public final class VpnSettings {

    private String vpnMode = "rule";
    private String enhancedMode = "fake-ip";
    private long lastShowStatementTime;

    public String getVpnMode() {
        return vpnMode;
    }

    public void setVpnMode(String vpnMode) {
        this.vpnMode = vpnMode;
    }

    public String getEnhancedMode() {
        return enhancedMode;
    }

    public void setEnhancedMode(String enhancedMode) {
        this.enhancedMode = enhancedMode;
    }

    public long getLastShowStatementTime() {
        return lastShowStatementTime;
    }

    public void setLastShowStatementTime(long lastShowStatementTime) {
        this.lastShowStatementTime = lastShowStatementTime;
    }
}
