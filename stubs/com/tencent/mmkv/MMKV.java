// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV), which is not served here: a key-value store
// per id kept in the app's SharedPreferences ("mmkv_<id>"). Member names are the ones the app's
// code calls (l = mmkvWithID, e = decodeString, i = encode(String, String), j = encode(String, int),
// m = removeValueForKey, g = sync).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

public final class MMKV {

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The store with this id. */
    public static MMKV l(String mmapID) {
        return new MMKV(AppContext.getContext().getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    /** The string under key, or null. */
    public String e(String key) {
        return prefs.getString(key, null);
    }

    /** Stores value under key. */
    public boolean i(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    /** Stores value under key (encode(String, int)). */
    public boolean j(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    /** Removes key. */
    public void m(String key) {
        prefs.edit().remove(key).commit();
    }

    /** Writes the store to disk (sync()); every write here already commits, so nothing is pending. */
    public void g() {
    }
}
