/*
 * Exercises WebActivity: loading a URL through Navigator, the JavaScript interface registered as
 * "fnjs", the page's file chooser, link routing in the WebViewClient, and back handling. invoke
 * calls the bridge as page script would and waits until the evaluated JavaScript names the call
 * id, because answers come back as fnjsCallback(id, result, error) scripts. nextOutside pops the
 * application's started-activity queue, so tests call it once after opening the page to drop
 * earlier starts before they check the next outside intent.
 */
package com.calvenia.vpn.ui.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;

import com.calvenia.vpn.ui.shop.PayRun;

import java.util.Collections;
import java.util.Map;

import host.AppRun;
import navigation.Navigator;
import session.SessionStore;
import webview.JsBridge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web page, its "fnjs" bridge, the page's file input and back. */
public class WebPageTest extends PayRun {

    /**
     * Navigator opens the page, and waitFor polls until a WebActivity is on top and returns it.
     */
    private WebActivity openPage(String url) throws Exception {
        Navigator.getInstance().openPage(url, null);
        return (WebActivity) run.waitFor("the web page", () -> run.top() instanceof WebActivity);
    }

    /** The page's call of window.fnjs.invoke(action, id); returns the script that answers it. */
    private String invoke(WebActivity web, String action, String id) throws Exception {
        ((JsBridge) shadowOf(web.webView).getJavascriptInterface("fnjs")).invoke(action, id);
        // The answer arrives later as evaluated script, so the wait ends once the last evaluated
        // JavaScript contains the quoted id, for example "t1".
        AppRun.await("the page's answer to " + action, () -> String.valueOf(shadowOf(web.webView).getLastEvaluatedJavascript()).contains("\"" + id + "\""), java.time.Duration.ZERO);
        return shadowOf(web.webView).getLastEvaluatedJavascript();
    }

    private static Intent nextOutside() {
        // Robolectric returns and removes the next recorded activity start, or null when none is
        // queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pageLoadsItsUrlAndTheBridgeAnswersTheToken() throws Exception {
        openMain(true);
        String url = server.baseUrl() + "/h5/news";
        WebActivity web = openPage(url);
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        // Mixed content must be refused, so a secure page may not load insecure parts.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webView.getSettings().getMixedContentMode());

        String answer = invoke(web, "getToken", "t1");
        String token = SessionStore.get().token;
        assertNotNull(token);
        assertTrue(server.state().tokens.containsKey(token));
        // The callback carries the id, a result holding the session token and the terminal, and
        // null for no error; the same token must also be known to the server.
        assertTrue(answer, answer.contains("fnjsCallback(\"t1\",{\"token\":\"" + token + "\",\"terminal\":\"Android\"},null)"));
    }

    @Test
    public void bridgeSharesTheInviteLinkAndAnswersEveryAction() throws Exception {
        openMain(true);
        WebActivity web = openPage(server.baseUrl() + "/h5/event");
        // Drops the intent left by opening the page, so the next nextOutside returns the share
        // chooser.
        nextOutside();

        // share answers with a null result and a null error, and starts a chooser that wraps a
        // send intent whose text is the server's invite page.
        assertTrue(invoke(web, "share", "s1").contains("(\"s1\",null,null)"));
        Intent chooser = nextOutside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.baseUrl() + "/h5/invite", send.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(invoke(web, "isSupportChatEnabled", "c1").contains("(\"c1\",true,null)"));
        // An action the bridge does not handle gets a null result and an error string naming the
        // action.
        assertTrue(invoke(web, "pay", "u1").contains("(\"u1\",null,\"unknown action: pay\")"));
        assertTrue(invoke(web, "feedback", "f1").contains("(\"f1\",null,null)"));
    }

    @Test
    public void fileInputBackAndOutsideLinks() throws Exception {
        openMain(false);
        WebActivity web = openPage(server.baseUrl() + "/h5/problems");
        nextOutside();

        // The page's file input: the system picker, and the picked file goes back to the page.
        Uri[][] received = new Uri[1][];
        // The callback stores what the page would receive and turns null into an empty array, so a
        // cancel (length 0) can be told apart from no callback at all (received[0] still null).
        ValueCallback<Uri[]> input = value -> received[0] = value == null ? new Uri[0] : value;
        // Params asks for an image open, and the chrome client must answer by starting an
        // ACTION_GET_CONTENT pick for result.
        shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, input, new Params());
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri file = Uri.parse("content://media/external/images/media/7");
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        // Idling the main looper lets the delivered result reach the callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new Uri[]{file}, received[0]);
        // A cancelled pick gives the page no file.
        received[0] = null;
        shadowOf(web.webView).getWebChromeClient().onShowFileChooser(web.webView, input, new Params());
        pick = shadowOf(web).getNextStartedActivityForResult().intent;
        // A cancelled pick with no data must still call back, which ends as an empty array here.
        shadowOf(web).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, received[0].length);

        // A pay app's link leaves the page for that app; http stays in the page.
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, request("alipays://platformapi/startapp")));
        assertEquals("alipays://platformapi/startapp", nextOutside().getDataString());
        assertFalse(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, request(server.baseUrl() + "/h5/guide")));

        // Back steps through the page's history first, then leaves.
        ShadowWebView view = shadowOf(web.webView);
        // With history available, back must call goBack once and keep the activity; without
        // history, back finishes it.
        view.setCanGoBack(true);
        web.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, view.getGoBackInvocations());
        assertFalse(web.isFinishing());
        view.setCanGoBack(false);
        web.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(web.isFinishing());

        // Opened with no address, the page closes at once.
        Activity empty = Robolectric.buildActivity(WebActivity.class, new Intent()).setup().get();
        assertTrue(empty.isFinishing());
    }

    /**
     * Builds a main-frame GET with a user gesture and no headers, enough for the client to read
     * the URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** An image input's chooser parameters, as the page gives them. */
    private static final class Params extends WebChromeClient.FileChooserParams {
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[]{"image/*"}; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        /**
         * The chooser is expected to start this image content pick.
         */
        public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
    }
}
