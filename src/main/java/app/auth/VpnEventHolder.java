package app.auth;

import app.repository.VpnListener;

/**
 * The VPN settings' listener that passes their changes on as events on owner's bus.
 */
public final class VpnEventHolder implements VpnListener {

    public final EventBusHolder owner;

    public VpnEventHolder(EventBusHolder owner) {
        this.owner = owner;
    }
}
