// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);

    <T> T get(Qualified<T> anInterface);

    <T> Provider<T> getProvider(Class<T> anInterface);

    <T> Set<T> setOf(Class<T> anInterface);
}
