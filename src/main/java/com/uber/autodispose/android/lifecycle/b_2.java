package com.uber.autodispose.android.lifecycle;

import androidx.lifecycle.Lifecycle;

/**
 * AndroidLifecycleScopeProvider.from(lifecycle, untilEvent) under the name the shrunk code uses
 * (the provider class itself is final).
 */
public final class b_2 {

    private b_2() {
    }

    public static AndroidLifecycleScopeProvider b(Lifecycle lifecycle, Lifecycle.Event untilEvent) {
        return AndroidLifecycleScopeProvider.from(lifecycle, untilEvent);
    }
}
