package androidx.lifecycle;

import functions.Factory;

/**
 * The default factory that TypedStoreKey gives every key (R8 placed it in this package). Nothing
 * in the app shows what it made, so it carries no behaviour.
 */
public final class S_2 implements Factory {
    public static final S_2 a = new S_2();

    private S_2() {
    }
}
