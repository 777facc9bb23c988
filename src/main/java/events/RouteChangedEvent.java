package events;

/**
 * The selected route changed: 0 out, 1 in.
 */
public final class RouteChangedEvent {
    public final int route;

    public RouteChangedEvent(int route) {
        this.route = route;
    }
}
