package events;

public final class MessageUnreadEvent {
    public final int count;
    /** The same count, under the name the shrunk code reads. */
    public final int unreadNum;

    public MessageUnreadEvent(int count) {
        this.count = count;
        this.unreadNum = count;
    }
}
