package account;

import app.callbacks.TaskQueue;

/**
 * The VPN service side of the settings: worker runs the steps that apply changed VPN settings,
 * one at a time. Not the account data manager (datamanager.AccountManager) nor the VPN controller
 * (connection.AccountManager).
 */
public final class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    /** Runs settings steps one at a time (submit(Callable) gives its Single). */
    public final TaskQueue worker = new TaskQueue();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }
}
