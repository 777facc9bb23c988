package com.calvenia.vpn.manager.init;

import java.util.Map;
import java.util.Collections;
import java.util.HashMap;

/**
 * Collects the results of the start-up checks that run side by side (e.g. "check_version_url")
 * and counts those still running; onComplete runs when the count reaches 0.
 */
public final class InitCoordinator {

    public final Map<String, Object> results = Collections.synchronizedMap(new HashMap<>());
    public int remaining;
    public Runnable onComplete;

    public void updateRemaining(int remaining) {
        this.remaining = remaining;
        if (remaining == 0 && onComplete != null) {
            onComplete.run();
        }
    }
}
