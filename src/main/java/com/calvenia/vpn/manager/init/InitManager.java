package com.calvenia.vpn.manager.init;

/**
 * Where the app's start-up stands: initStep is -1 until the splash starts the steps, and
 * initialized turns true once they have all run.
 */
public final class InitManager {

    private static final InitManager INSTANCE = new InitManager();

    public boolean initialized;
    public int initStep = -1;
    public int retryCount;

    public static InitManager getInstance() {
        return INSTANCE;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
