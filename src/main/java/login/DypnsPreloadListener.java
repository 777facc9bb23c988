package login;

import android.util.Log;

import com.mobile.auth.gatewayauth.PreLoginResultListener;

/**
 * The answer of the one-click login page preload (number auth). A preload only speeds up the page,
 * so either answer is just logged.
 */
public final class DypnsPreloadListener implements PreLoginResultListener {

    private static final String TAG = "com.calvenia.third.login.dypns.DypnsLoginImpl";

    @Override
    public void onTokenSuccess(String vendor) {
        Log.d(TAG, "accelerateLoginPage success: " + vendor);
    }

    @Override
    public void onTokenFailed(String vendor, String ret) {
        Log.w(TAG, "accelerateLoginPage failed: " + vendor + ", " + ret);
    }
}
