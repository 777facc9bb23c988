/*
 * Carries no fields, so a receiver learns only that it was sent.
 */
package events;

public final class PaySuccessEvent {
}
