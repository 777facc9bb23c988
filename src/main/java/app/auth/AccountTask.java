package app.auth;

import java.util.concurrent.Callable;

import account.AccountManager;
import io.reactivex.Single;

/**
 * A settings step run on AccountManager.worker. Kind 5 applies a changed access-control setting:
 * the app list of a VPN is fixed when the VPN starts, so the caller takes a connected VPN down
 * first and this step brings it up again with the new setting (the restart). Should it still be
 * up, or not come up, the step fails and the caller reports that a restart is needed.
 */
public final class AccountTask implements Callable {
    public final int kind;
    public final AccountManager manager;
    public final Object arg;

    public AccountTask(int kind, AccountManager manager, Object arg) {
        this.kind = kind;
        this.manager = manager;
        this.arg = arg;
    }

    @Override
    public Object call() {
        return Single.fromCallable(() -> {
            connection.AccountManager vpn = connection.AccountManager.getInstance();
            if (vpn.connected) {
                throw new IllegalStateException("access control changes need a VPN restart");
            }
            return vpn.connect().blockingGet();
        });
    }
}
