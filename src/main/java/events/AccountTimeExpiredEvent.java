package events;

/**
 * The VIP time of the account ran out while the app was running.
 */
public final class AccountTimeExpiredEvent {
}
