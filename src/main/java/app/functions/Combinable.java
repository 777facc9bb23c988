package app.functions;

/**
 * A callback that works on a target object and hands it out.
 */
public interface Combinable {

    Object getTarget();
}
