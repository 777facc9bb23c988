package webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calvenia.vpn.ui.web.WebActivity;

/**
 * WebActivity's page events: load progress in the bar, the page's title in the nav bar (unless
 * the screen was opened with its own title), and the page's file input (a system picker).
 */
public final class WebChromeClientImpl extends WebChromeClient {

    public final WebActivity activity;

    public WebChromeClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.progressBar != null) {
            activity.progressBar.setLoadProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (activity.title == null && !TextUtils.isEmpty(title) && activity.navView != null) {
            activity.navView.setTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A picker still open for an earlier input gets no files.
        ValueCallback previous = activity.fileCallback;
        if (previous != null) {
            previous.onReceiveValue(null);
        }
        activity.fileCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            activity.resultLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            activity.fileCallback = null;
            filePathCallback.onReceiveValue(null);
        }
        return true;
    }
}
