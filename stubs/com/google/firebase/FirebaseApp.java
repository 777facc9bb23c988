// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase;

import android.content.Context;

import core.AppContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A named Firebase app; "[DEFAULT]" unless named otherwise. */
public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new ConcurrentHashMap<>();

    private final String name;

    private FirebaseApp(String name) {
        this.name = name;
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static FirebaseApp getInstance(String name) {
        return APPS.computeIfAbsent(name, FirebaseApp::new);
    }

    public String getName() {
        return name;
    }

    public String getPersistenceKey() {
        return name;
    }

    public Context getApplicationContext() {
        return AppContext.getContext();
    }
}
