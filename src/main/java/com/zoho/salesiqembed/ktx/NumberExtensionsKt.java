/*
 * Scales numbers by the system display density: the toDp overloads truncate to int and the
 * toDpFloat overloads keep fractions. getDp and getSp only delegate to constructor_impl on Dp and
 * Sp.
 */
package com.zoho.salesiqembed.ktx;

import android.content.res.Resources;

public final class NumberExtensionsKt {

    public static final Number getDp(Number value) {
        return Dp.constructor_impl(value);
    }

    public static final Number getSp(Number value) {
        return Sp.constructor_impl(value);
    }

    /**
     * Multiplies by screen density, converting dp to pixels. The result
     * truncates, so 10 at density 2.75 gives 27.5, then 27.
     */
    public static final int toDp(float value) {
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final float toDpFloat(float value) {
        // Same product without truncation, so 10 at density 2.75 stays 27.5.
        return Resources.getSystem().getDisplayMetrics().density * value;
    }

    public static final int toDp(int value) {
        // The cast truncates toward zero, so 3 at density 1.5 gives 4.5, then 4.
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final float toDpFloat(int value) {
        return Resources.getSystem().getDisplayMetrics().density * value;
    }
}
