package app.store;

/** A key of a Store entry; keys compare by identity. */
public interface StoreKey {
}
