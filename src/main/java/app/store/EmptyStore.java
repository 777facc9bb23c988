/*
 * A single shared Store whose lookups never read its entries.
 */
package app.store;

/** The store with no entries. */
public final class EmptyStore extends Store {
    public static final EmptyStore INSTANCE = new EmptyStore();

    private EmptyStore() {
    }

    @Override
    public Object get(StoreKey key) {
        // Gives null for every key, even one put into entries.
        return null;
    }
}
