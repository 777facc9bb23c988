// Stand-in for the chat SDK's utility class (com.zoho.livechat.android.utils, not served): the
// session (keys, visitor id, current chat), lookups in the local store and small UI helpers.
package com.zoho.livechat.android.utils;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.zoho.livechat.android.api.GetFormConfiguration;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.ui.FeedbackDialogViewHolder;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveChatUtil {
    private static final String TAG = "SalesIQ";
    private static final String PREFS = "siq_session";

    private static volatile String appKey;
    private static volatile String accessKey;
    private static volatile String currentChatId;
    private static volatile String language;
    private static volatile boolean formContextStarted;
    private static volatile int chatWaitingTime;

    private LiveChatUtil() {
    }

    // ----- session -----

    /** Keeps the app's keys given to ZohoSalesIQ.init. */
    public static void setKeys(String appKey, String accessKey) {
        LiveChatUtil.appKey = appKey;
        LiveChatUtil.accessKey = accessKey;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAccessKey() {
        return accessKey;
    }

    /** Whether ZohoSalesIQ.init has been given valid keys. */
    public static boolean isInitialised() {
        return appKey != null && !appKey.isEmpty() && accessKey != null && !accessKey.isEmpty();
    }

    /** The app's name on the chat server: its app key. */
    public static String getScreenName() {
        return appKey;
    }

    private static SharedPreferences prefs() {
        Application app = MobilistenInitProvider.application();
        return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getPreference(String key) {
        SharedPreferences p = prefs();
        return p == null ? null : p.getString(key, null);
    }

    public static void setPreference(String key, String value) {
        SharedPreferences p = prefs();
        if (p == null) return;
        if (value == null) p.edit().remove(key).apply();
        else p.edit().putString(key, value).apply();
    }

    /** The visitor's anonymous id, made once and kept. */
    public static synchronized String getAnnonID() {
        String id = getPreference("annon_id");
        if (id == null) {
            id = "v" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            setPreference("annon_id", id);
        }
        return id;
    }

    /** The visitor's id on the chat server: the anonymous id until a JWT sign-in gives another. */
    public static String getVisitorId() {
        String signedIn = getPreference("jwt_visitor_id");
        return signedIn != null ? signedIn : getAnnonID();
    }

    public static String getAccessToken() {
        return getPreference("jwt_access_token");
    }

    public static String getLanguage() {
        return language;
    }

    public static void setCurrentChatID(String chatId) {
        currentChatId = chatId;
    }

    public static String getCurrentChatID() {
        return currentChatId;
    }

    // ----- settings of the app on the chat server -----

    /** Seconds a visitor waits for an operator before the chat counts as missed; 0 without a limit. */
    public static int getChatWaitingTime() {
        return chatWaitingTime;
    }

    public static void setChatWaitingTime(int seconds) {
        chatWaitingTime = seconds;
    }

    public static boolean isReopenEnabled() {
        return true;
    }

    public static boolean isFileSharingEnabled() {
        return true;
    }

    public static boolean isVoiceMessageEnabled() {
        return true;
    }

    /** No GDPR chat consent is configured for this app. */
    public static boolean requireChatGDPRConsent() {
        return false;
    }

    public static String getGoogleTranslateConsentPolicyUrl() {
        return null;
    }

    /** 2 means the visitor's acceptance must be sent to the server; this app asks no consent (0). */
    public static int getGoogleTranslateConsentConfig() {
        return 0;
    }

    // ----- pre-chat form -----

    public static boolean isFormEnabled() {
        return false;
    }

    public static boolean isFormContextStarted() {
        return formContextStarted;
    }

    public static void setFormContextCompleted() {
        formContextStarted = false;
    }

    /** Fetches the form configuration, then runs onSynced. */
    public static void syncFormConfiguration(Function0<Unit> onSynced) {
        new GetFormConfiguration(onSynced::invoke).request();
    }

    /** Whether the form's only question is the choice of a department. */
    public static boolean hasOnlyDepartmentsSuggestions(Message formMessage) {
        return formMessage != null && formMessage.getMeta() != null && formMessage.getMeta().getSuggestions() != null
                && formMessage.getMeta().getSuggestions().size() == DepartmentsUtil.getDepartments().size();
    }

    public static boolean hasOnlySingleDepartment(String conversationId, Message formMessage) {
        return DepartmentsUtil.getDepartments().size() <= 1;
    }

    // ----- store -----

    public static SalesIQChat getChat(String chatId) {
        return CursorUtility.getCurrentChatByChatId(chatId);
    }

    public static SalesIQChat getChatFromConvID(String conversationId) {
        return CursorUtility.currentChat(conversationId);
    }

    // ----- UI helpers -----

    private static final java.util.ArrayDeque<String> RECENT_LOGS = new java.util.ArrayDeque<>();
    private static final int MAX_RECENT_LOGS = 100;

    private static void remember(String line) {
        synchronized (RECENT_LOGS) {
            if (RECENT_LOGS.size() == MAX_RECENT_LOGS) RECENT_LOGS.removeFirst();
            RECENT_LOGS.addLast(new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US).format(new java.util.Date()) + " " + line);
        }
    }

    public static void log(Throwable e) {
        if (e == null) return;
        Log.e(TAG, "error", e);
        remember("E " + e);
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
        remember("D " + message);
    }

    /** The device and the chat's latest log lines, as sent when the operator asks for logs. */
    public static java.util.List<String> getRecentLogs() {
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Device: " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + ", Android " + android.os.Build.VERSION.RELEASE
                + " (API " + android.os.Build.VERSION.SDK_INT + ")");
        Application app = MobilistenInitProvider.application();
        if (app != null) lines.add("App: " + app.getPackageName());
        synchronized (RECENT_LOGS) {
            lines.addAll(RECENT_LOGS);
        }
        return lines;
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openUrl(String url) {
        Application app = MobilistenInitProvider.application();
        if (app == null || url == null) return;
        try {
            app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            log(e);
        }
    }

    public static void copyText(String text) {
        Application app = MobilistenInitProvider.application();
        if (app == null) return;
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("message", text));
    }

    /** The drawable tinted with the colour, or null when it cannot be loaded. */
    public static Drawable changeDrawableColor(Context context, int drawableRes, int color) {
        Drawable d;
        try {
            d = ContextCompat.getDrawable(context, drawableRes);
        } catch (Exception e) {
            return null;
        }
        if (d == null) return null;
        d = d.mutate();
        d.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return d;
    }

    /** The whole number in a Number or a String, else 0. */
    public static Integer getInteger(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
        return 0;
    }

    /** Opens the rating dialog of the chat with the given rating chosen. */
    public static void showFeedbackDialog(Context context, SalesIQChat chat, int rating) {
        if (context == null || chat == null) return;
        FeedbackDialogViewHolder.show(context, chat, rating);
    }
}
