// Stand-in for the chat SDK's Sp value class (com.zoho.salesiqembed.ktx, not served): a number in
// scale-independent pixels.
package com.zoho.salesiqembed.ktx;

public final class Sp {
    private Sp() {
    }

    /** The boxed value as the value class stores it: the number itself. */
    public static Number constructor_impl(Number value) {
        return value;
    }
}
