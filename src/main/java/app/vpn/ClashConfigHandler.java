package app.vpn;

/**
 * Told when the Clash core has taken a new config.
 */
public interface ClashConfigHandler {

    void onConfigLoaded();
}
