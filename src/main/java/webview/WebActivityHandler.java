package webview;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calvenia.vpn.ui.web.WebActivity;

import nav.NavListener;

/**
 * WebActivity's answers: the files picked for the page's file input (handed to the waiting
 * fileCallback, none when the pick was cancelled), and the nav bar's back (the page's history
 * first, then the screen).
 */
public final class WebActivityHandler implements ActivityResultCallback<ActivityResult>, NavListener {

    public final WebActivity activity;

    public WebActivityHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ValueCallback callback = activity.fileCallback;
        activity.fileCallback = null;
        if (callback == null) {
            return;
        }
        Uri file = result.getResultCode() == Activity.RESULT_OK && result.getData() != null ? result.getData().getData() : null;
        Uri[] picked = file != null ? new Uri[]{file} : null;
        callback.onReceiveValue(picked);
    }

    @Override
    public void onReturn() {
        goBack(activity);
    }

    /** Steps back in the page's history, or ends the screen when there is none. */
    public static void goBack(WebActivity activity) {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
