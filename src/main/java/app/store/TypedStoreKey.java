package app.store;

import functions.Factory;

import androidx.lifecycle.S_2;

public final class TypedStoreKey {
    public final Class type;
    public final Factory factory;

    /**
     * Every key built here gets the same default factory, whatever its class.
     */
    public TypedStoreKey(Class type) {
        S_2 defaultFactory = S_2.a;
        this.type = type;
        this.factory = defaultFactory;
    }
}
