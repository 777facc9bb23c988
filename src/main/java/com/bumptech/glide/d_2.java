package com.bumptech.glide;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import core.AppContext;

/**
 * App helpers that R8 placed in Glide's package (not Glide API).
 */
public final class d_2 {

    private d_2() {
    }

    /**
     * Puts text on the clipboard as plain text.
     */
    public static void g(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * A maps option flag as stored in a parcel: 1 true, 0 false, anything else unset (null).
     */
    public static Boolean s(byte flag) {
        if (flag == 1) {
            return Boolean.TRUE;
        }
        if (flag == 0) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * The byte transform behind HttpRequestHelper.parseUrlList. It is not available in this build,
     * so it always fails and callers fall back to the bundled server config.
     */
    public static byte[] b(byte[] data) {
        throw new UnsupportedOperationException("url list transform not available");
    }
}
