/*
 * Store whose entries can be read by key and written with put.
 */
package app.store;

public final class MutableStore extends Store {
    /**
     * The int argument is ignored; the store starts as a copy of the empty store's entries.
     */
    public MutableStore(int i) {
        this(EmptyStore.INSTANCE);
    }

    @Override // store.Store
    public final Object get(StoreKey key) {
        return this.entries.get(key);
    }

    public final void put(StoreKey key, Object value) {
        this.entries.put(key, value);
    }

    public MutableStore(Store source) {
        this.entries.putAll(source.entries);
    }
}
