package events;

/**
 * The traffic of the account went from valid to used up.
 */
public final class AccountTrafficOverEvent {
}
