package functions;

/**
 * Makes the value kept under a TypedStoreKey. No caller in the app invokes it, so it declares no
 * method of its own.
 */
public interface Factory {
}
