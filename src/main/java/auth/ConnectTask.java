package auth;

import androidx.fragment.app.Fragment;

import connection.AccountManager;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Runs after AccountManager.prepareVpn. Kind 5 (the home connect button): asks for the VPN
 * consent through the fragment's launcher when it is not given yet, then connects.
 */
public final class ConnectTask implements Function<Boolean, SingleSource<Boolean>> {

    public final int kind;
    public final AccountManager accountManager;
    public final Fragment fragment;

    public ConnectTask(int kind, AccountManager accountManager, Fragment fragment) {
        this.kind = kind;
        this.accountManager = accountManager;
        this.fragment = fragment;
    }

    @Override
    public SingleSource<Boolean> apply(Boolean consentGiven) {
        Single<Boolean> consent = consentGiven ? Single.just(Boolean.TRUE) : accountManager.requestConsent(fragment);
        return consent.flatMap(granted -> accountManager.connect());
    }
}
