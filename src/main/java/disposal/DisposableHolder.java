package disposal;

import java.util.LinkedList;

/**
 * Keeps a bridged subscription reachable until it delivers: registered in list when it starts,
 * removed when its result arrives.
 */
public final class DisposableHolder {
    /** The subscriptions still waiting; lock on it to change it. */
    public static final LinkedList list = new LinkedList();
}
