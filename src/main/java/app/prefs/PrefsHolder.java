package app.prefs;

/**
 * A stored setting: the Holder of the SharedPreferences it lives in (store) and its key.
 */
public final class PrefsHolder {

    public final Object store;
    public final Object key;

    public PrefsHolder(Object store, Object key) {
        this.store = store;
        this.key = key;
    }
}
