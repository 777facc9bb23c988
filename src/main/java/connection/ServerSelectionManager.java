package connection;

import android.os.Looper;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.MainThreadHandler;

/**
 * The server the VPN connects to, as the home screen shows it (icon and name). listeners are told
 * on the main thread when it is chosen or dropped.
 */
public final class ServerSelectionManager {

    private static final ServerSelectionManager INSTANCE = new ServerSelectionManager();

    public final List<ServerSelectionListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Pair<ServerIconInfo, ServerEntry> selected;

    private ServerSelectionManager() {
    }

    public static ServerSelectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The chosen server's icon and entry, or null when none is chosen.
     */
    public Pair<ServerIconInfo, ServerEntry> getSelected() {
        return selected;
    }

    public void select(ServerIconInfo icon, ServerEntry entry) {
        selected = new Pair<>(icon, entry);
        runOnMain(() -> {
            for (ServerSelectionListener listener : listeners) {
                listener.onServerSelected();
            }
        });
    }

    public void clear() {
        selected = null;
        runOnMain(() -> {
            for (ServerSelectionListener listener : listeners) {
                listener.onSelectionCleared();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MainThreadHandler.handler.post(runnable);
        }
    }
}
