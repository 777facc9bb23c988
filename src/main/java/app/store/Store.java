package app.store;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra values looked up by key (the shape of lifecycle's CreationExtras). Subclasses decide how
 * a key is read; entries holds what has been put.
 */
public abstract class Store {
    public final Map<StoreKey, Object> entries = new LinkedHashMap<>();

    public abstract Object get(StoreKey key);
}
