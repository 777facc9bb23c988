package appstate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listeners.StateListenerAdapter;

/**
 * The app's current state and the listeners registered for it (MultiTypeWrapper.obtainInstance
 * adds one).
 */
public final class AppStateTracker {

    public static volatile int currentState;

    public static final List<StateListenerAdapter> listeners = new CopyOnWriteArrayList<>();

    private AppStateTracker() {
    }
}
