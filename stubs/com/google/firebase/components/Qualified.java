// Stand-in for Firebase (not served here): only the members the app's code calls, under their real names.
package com.google.firebase.components;

import java.lang.annotation.Annotation;

/** A type, optionally told apart by a qualifier annotation. */
public final class Qualified<T> {
    private final Class<? extends Annotation> qualifier;
    private final Class<T> type;

    public Qualified(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static <T> Qualified<T> qualified(Class<? extends Annotation> qualifier, Class<T> type) {
        return new Qualified<>(qualifier, type);
    }
}
