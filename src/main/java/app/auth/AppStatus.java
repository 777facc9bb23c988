package app.auth;

import com.tencent.mmkv.MMKV;

/**
 * The app's own state at start-up: whether the user has agreed to the privacy policy (kept in
 * the "common" store, so it is asked once per install).
 */
public final class AppStatus {

    private static final String KEY_PRIVACY_ACCEPTED = "common_privacy_accepted";

    public static AppStatus instance;

    public static synchronized AppStatus get() {
        if (instance == null) {
            instance = new AppStatus();
        }
        return instance;
    }

    public static boolean isPrivacyAccepted() {
        return "1".equals(MMKV.mmkvWithID("common").decodeString(KEY_PRIVACY_ACCEPTED));
    }

    public void acceptPrivacy() {
        MMKV.mmkvWithID("common").encode(KEY_PRIVACY_ACCEPTED, "1");
    }
}
