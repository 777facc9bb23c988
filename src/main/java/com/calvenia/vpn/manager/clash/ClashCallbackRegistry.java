package com.calvenia.vpn.manager.clash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.clash.restart.TunRestartHandler;

/**
 * The callbacks waiting for the Clash core (a tun service restart among them); each one removes
 * itself when it has run.
 */
public final class ClashCallbackRegistry {

    private static final ClashCallbackRegistry INSTANCE = new ClashCallbackRegistry();

    public final List<TunRestartHandler> listeners = new CopyOnWriteArrayList<>();

    public static ClashCallbackRegistry getInstance() {
        return INSTANCE;
    }
}
