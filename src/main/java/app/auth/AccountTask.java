package app.auth;

import java.util.concurrent.Callable;

import account.AccountManager;
import io.reactivex.Single;

/**
 * A settings step run on AccountManager.worker. Kind 5 applies a changed access-control setting:
 * the app list of a VPN is fixed when the VPN starts, so with the VPN connected the step fails
 * (the caller then reports that a restart is needed); otherwise the setting simply takes effect
 * at the next connect.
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
            if (connection.AccountManager.getInstance().connected) {
                throw new IllegalStateException("access control changes need a VPN restart");
            }
            return Boolean.TRUE;
        });
    }
}
