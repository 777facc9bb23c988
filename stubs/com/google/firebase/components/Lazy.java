// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** Computes its value once, on the first get(). */
public class Lazy<T> implements Provider<T> {
    private Provider<T> provider;
    private volatile T instance;

    public Lazy(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
