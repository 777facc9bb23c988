package interaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners told of each user interaction with any page.
 */
public final class InteractionListeners {

    public final List<Runnable> listeners = new ArrayList<>();
}
