package events;

import com.calvenia.datacenter.proxy.beans.AccountInfoBean;

/**
 * The account info (billing, expiry, traffic) was loaded again; account is null after a logout.
 */
public final class AccountChangedEvent {
    public final AccountInfoBean account;

    public AccountChangedEvent(AccountInfoBean account) {
        this.account = account;
    }
}
