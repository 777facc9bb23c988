package app.eventbus;

import android.content.Context;

/**
 * Holds the context it was made with (MultiTypeWrapper kind 5).
 */
public final class ContextBus {

    public final Context context;

    public ContextBus(Context context) {
        this.context = context;
    }
}
