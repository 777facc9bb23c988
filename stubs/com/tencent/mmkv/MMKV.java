// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV), which is not served here: a key-value store
// per id kept in the app's SharedPreferences ("mmkv_<id>"). Only the members the app's code calls,
// under their real names.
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
    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(AppContext.getContext().getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    /** The string under key, or null. */
    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    /** Stores value under key. */
    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    /** Stores value under key. */
    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    /** Removes key. */
    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    /** Writes the store to disk; every write here already commits, so nothing is pending. */
    public void sync() {
    }
}
