package app.identity;

import app.factory.ServiceFactory;
import io.reactivex.SingleEmitter;

/**
 * A subscriber waiting in holder.pending for the GUID lookup to end.
 */
public final class PendingGuidCallback {

    public final ServiceFactory holder;
    public final SingleEmitter emitter;

    public PendingGuidCallback(ServiceFactory holder, SingleEmitter emitter) {
        this.holder = holder;
        this.emitter = emitter;
    }
}
