// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
