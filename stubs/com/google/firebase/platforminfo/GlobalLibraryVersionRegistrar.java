// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Library versions registered outside the component system. */
public final class GlobalLibraryVersionRegistrar {
    private static volatile GlobalLibraryVersionRegistrar instance;
    private final Set<LibraryVersion> versions = new HashSet<>();

    public static GlobalLibraryVersionRegistrar getInstance() {
        GlobalLibraryVersionRegistrar r = instance;
        if (r == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {
                r = instance;
                if (r == null) {
                    r = new GlobalLibraryVersionRegistrar();
                    instance = r;
                }
            }
        }
        return r;
    }

    public Set<LibraryVersion> getRegisteredVersions() {
        synchronized (versions) {
            return Collections.unmodifiableSet(new HashSet<>(versions));
        }
    }
}
