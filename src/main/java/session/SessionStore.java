package session;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContext;

/**
 * The login token (kept across restarts) and the device id sent with every API call.
 */
public final class SessionStore {

    private static final String PREFS = "data_center_session";
    private static final String KEY_TOKEN = "token";

    private static volatile SessionStore instance;

    /** The token of the signed-in user, or null. */
    public volatile String token;
    /** The device id sent as the device-id header; set by the start-up. */
    public volatile String deviceId;

    private SessionStore() {
        token = prefs().getString(KEY_TOKEN, null);
    }

    public static SessionStore get() {
        SessionStore s = instance;
        if (s == null) {
            synchronized (SessionStore.class) {
                s = instance;
                if (s == null) {
                    s = new SessionStore();
                    instance = s;
                }
            }
        }
        return s;
    }

    /** Stores the token (null removes it). */
    public void setToken(String token) {
        this.token = token;
        SharedPreferences.Editor editor = prefs().edit();
        if (token == null) {
            editor.remove(KEY_TOKEN);
        } else {
            editor.putString(KEY_TOKEN, token);
        }
        editor.apply();
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
