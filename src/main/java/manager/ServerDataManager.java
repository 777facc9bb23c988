package manager;

import datamanager.AccountManager;

/**
 * The account data manager (datamanager.AccountManager) under the name the shrunk code uses.
 */
public final class ServerDataManager {

    private ServerDataManager() {
    }

    public static AccountManager getInstance() {
        return AccountManager.getInstance();
    }
}
