package webview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.home.callbacks.TaskDispatcher;
import bridge.BridgeHandler;

import com.calvenia.vpn.ui.web.WebActivity;

/**
 * The page's way into the app, as window.fnjs: fnjs.invoke(action, callbackId) runs the action
 * and answers with window.fnjsCallback(callbackId, result, error). Actions: "getToken"
 * ({token, terminal}), "openSupportChat", "isSupportChatEnabled" (true or false), "share",
 * "feedback".
 */
public final class JsBridge {

    public static final String CALLBACK_FUNCTION = "fnjsCallback";

    public final WebActivity activity;
    public final WebView webView;
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public JsBridge(WebActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        // TaskDispatcher's bridge kinds: 16 chat, 17 chat configured, 18 share, 19 feedback; any
        // other kind answers the session token.
        handlers.put("getToken", new TaskDispatcher(20));
        handlers.put("openSupportChat", new TaskDispatcher(16));
        handlers.put("isSupportChatEnabled", new TaskDispatcher(17));
        handlers.put("share", new TaskDispatcher(18));
        handlers.put("feedback", new TaskDispatcher(19));
    }

    /** Runs action on the main thread; callbackId names the answer (may be empty). */
    @JavascriptInterface
    public void invoke(String action, String callbackId) {
        webView.post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            BridgeHandler handler = action == null ? null : handlers.get(action);
            if (handler == null) {
                answer(callbackId, null, "unknown action: " + action);
                return;
            }
            handler.handle((result, error) -> answer(callbackId, result, error));
        });
    }

    private void answer(String callbackId, Object result, Object error) {
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        String script = "window." + CALLBACK_FUNCTION + " && window." + CALLBACK_FUNCTION + "("
                + JSONObject.quote(callbackId) + "," + toJs(result) + "," + toJs(error) + ")";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    private static String toJs(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof JSONObject || value instanceof Boolean || value instanceof Number) {
            return value.toString();
        }
        return JSONObject.quote(value.toString());
    }
}
