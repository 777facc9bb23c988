// Stand-in for the private HEX_CHAR_ARRAY of Glide's Util (app.smartrefresh.adapter.MultiTypeWrapper
// reads it to run Util's class init): not reachable from outside the class.
package com.bumptech.glide.util;

public final class HexUtil {

    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    private HexUtil() {
    }
}
