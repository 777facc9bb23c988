package com.zoho.salesiqembed.ktx;

import android.content.res.Resources;

public final class NumberExtensionsKt {

    public static final Number getDp(Number $this$dp) {
        return Dp.constructor_impl($this$dp);
    }

    public static final Number getSp(Number $this$sp) {
        return Sp.constructor_impl($this$sp);
    }

    /**
     * Goes by the code: multiplies by screen density, converting dp to pixels. The result
     * truncates, so 10 at density 2.75 gives 27.5, then 27.
     */
    public static final int toDp(float $this$toDp) {
        return (int) ($this$toDp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Same conversion without truncation: 10 at density 2.75 gives 27.5.
     */
    public static final float toDpFloat(float $this$toDpFloat) {
        return Resources.getSystem().getDisplayMetrics().density * $this$toDpFloat;
    }

    /**
     * Integer input, truncated as above: 16 at density 2.75 gives exactly 44.
     */
    public static final int toDp(int $this$toDp) {
        return (int) (((float) $this$toDp) * Resources.getSystem().getDisplayMetrics().density);
    }

    public static final float toDpFloat(int $this$toDpFloat) {
        return Resources.getSystem().getDisplayMetrics().density * ((float) $this$toDpFloat);
    }
}
