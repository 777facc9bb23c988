package app.identity;

import app.factory.ServiceFactory;
import io.reactivex.SingleEmitter;

/**
 * A subscriber waiting in holder.pending for the Android id lookup to end.
 */
public final class PendingCallback {

    public final ServiceFactory holder;
    public final SingleEmitter emitter;

    public PendingCallback(ServiceFactory holder, SingleEmitter emitter) {
        this.holder = holder;
        this.emitter = emitter;
    }
}
