package app.delegate;

/**
 * The object a type-2 MultiHandler works for.
 */
public interface Delegate {
}
