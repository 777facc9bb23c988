// Stand-in for the chat SDK's locale helper (not served).
package com.zoho.livechat.android.utils;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** The first locale of the list, or the default locale when it is empty. */
    public static Locale toLocale(LocaleList list) {
        return list == null || list.isEmpty() ? Locale.getDefault() : list.get(0);
    }
}
