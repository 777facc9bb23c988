// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
