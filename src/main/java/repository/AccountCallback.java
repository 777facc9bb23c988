package repository;

/**
 * The account manager's listener: target is the EventBusHolder whose bus gets the account
 * events.
 */
public final class AccountCallback {
    public final Object target;

    public AccountCallback(Object target) {
        this.target = target;
    }
}
