/*
 * A marker event with no fields; its type alone is the message.
 */
package events;

public final class LoginEvent {
}
