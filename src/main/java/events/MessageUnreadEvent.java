/*
 * Carries a count to subscribers, fixed when the event is built.
 */
package events;

public final class MessageUnreadEvent {
    public final int count;

    public MessageUnreadEvent(int count) {
        this.count = count;
    }
}
