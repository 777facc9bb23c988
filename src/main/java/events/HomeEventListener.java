package events;

/**
 * Listener of the home notice bar (NoticePlayer): told when the bar is shown or hidden, so the
 * views below it can move.
 */
public interface HomeEventListener {

    void onVisibilityChanged(int visibility);
}
