// Stand-in for the chat SDK's Dp value class (com.zoho.salesiqembed.ktx, not served): a number
// in density-independent pixels.
package com.zoho.salesiqembed.ktx;

public final class Dp {
    private Dp() {
    }

    /** The boxed value as the value class stores it: the number itself. */
    public static Number constructor_impl(Number value) {
        return value;
    }
}
