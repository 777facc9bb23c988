package app.identity;

import app.factory.ServiceFactory;
import io.reactivex.SingleEmitter;

/**
 * A subscriber waiting in holder.pending for the device id lookup to end.
 */
public final class PendingWifiCallback {

    public final ServiceFactory holder;
    public final SingleEmitter emitter;

    public PendingWifiCallback(ServiceFactory holder, SingleEmitter emitter) {
        this.holder = holder;
        this.emitter = emitter;
    }
}
