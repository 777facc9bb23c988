package app.store;

import functions.Factory;

/**
 * The default factory that TypedStoreKey gives every key. Nothing in the app shows what it made,
 * so it carries no behaviour.
 */
public final class DefaultFactory implements Factory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    private DefaultFactory() {
    }
}
