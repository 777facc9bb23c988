package webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvenia.vpn.ui.web.WebActivity;

import navigation.Navigator;

/**
 * WebActivity's navigation: http(s) pages load in place; any other scheme (a pay app's
 * alipays:// or weixin://, tel:, mailto:, intent:...) goes to the app that handles it, and is
 * dropped when none does.
 */
public final class WebViewClientImpl extends WebViewClient {

    public final WebActivity activity;

    public WebViewClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            Intent intent = "intent".equalsIgnoreCase(scheme)
                    ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
            Navigator.getInstance().startActivity(activity, intent, null);
        } catch (ActivityNotFoundException | java.net.URISyntaxException e) {
            // No app for it: the page stays as it is.
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (activity.progressBar != null) {
            activity.progressBar.setLoadProgress(0);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.progressBar != null) {
            activity.progressBar.setLoadProgress(100);
        }
    }
}
