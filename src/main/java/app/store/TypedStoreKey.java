/*
 * Key pairing a class with the shared default factory for making values.
 */
package app.store;

import functions.Factory;

public final class TypedStoreKey {
    public final Class type;
    public final Factory factory;

    public TypedStoreKey(Class type) {
        this.type = type;
        this.factory = DefaultFactory.INSTANCE;
    }
}
