package datacenter;

import com.calvenia.datacenter.proxy.beans.AccountInfoBean;

import config.ConfigManager;
import datamanager.AccountManager;

/**
 * The account side of the data center for the screens: reload and read the account.
 */
public final class DataCenter {

    private static final DataCenter INSTANCE = new DataCenter();

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    /** Reloads the signed-in user's account in the background (AccountChangedEvent follows). */
    public void loadAccount() {
        AccountManager.getInstance().refresh();
    }

    /** The account loaded last, or null. */
    public AccountInfoBean getAccount() {
        return ConfigManager.getInstance().accountInfo;
    }
}
