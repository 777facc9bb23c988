// Stand-in for the chat SDK's com.zoho.salesiqembed.ZohoSalesIQ (not served): visitor details for
// the support chat and opening it. present() opens the chat screen (ChatActivity with ChatFragment).
package com.zoho.salesiqembed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zoho.livechat.android.modules.knowledgebase.ui.listeners.OpenResourceListener;
import com.zoho.livechat.android.operation.InitOrOpenResourceAction;
import com.zoho.livechat.android.operation.SalesIQApplicationManager;
import com.zoho.livechat.android.operation.SalesIQSync;
import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ZohoSalesIQ {

    private ZohoSalesIQ() {
    }

    /**
     * Starts the chat SDK for this app's keys; the listener hears whether it is ready.
     */
    public static void init(android.app.Application application, String appKey, String accessKey,
                            com.zoho.livechat.android.listeners.InitListener listener) {
        if (appKey == null || appKey.isEmpty() || accessKey == null || accessKey.isEmpty()) {
            listener.onInitError(1, "Invalid app key or access key");
        } else {
            SalesIQApplicationManager previous = SalesIQApplicationManager.getInstance();
            // Another application (a new process) starts with nothing of the last one's chats.
            if (previous != null && previous.getApplication() != application) SalesIQSync.reset();
            MobilistenInitProvider.attach(application);
            LiveChatUtil.setKeys(appKey, accessKey);
            SalesIQApplicationManager.init(application);
            SalesIQSync.onInit();
            new InitOrOpenResourceAction(0, listener, null).invoke();
        }
    }

    /** Opens the chat window over the activity in front (or as a new task without one). */
    public static void present() {
        present(null, null);
    }

    /** Opens the chat window; with an id, on that chat (chat id or conversation id). */
    public static void present(Tab tab, String id) {
        if (!LiveChatUtil.isInitialised()) {
            LiveChatUtil.log("ZohoSalesIQ.present before a successful init");
            return;
        }
        SalesIQApplicationManager manager = SalesIQApplicationManager.getInstance();
        Activity activity = manager == null ? null : manager.getCurrentActivity();
        Context context = activity != null ? activity : MobilistenInitProvider.application();
        if (context == null) return;
        Intent intent = new Intent(context, ChatActivity.class);
        if (id != null) intent.putExtra(ChatActivity.EXTRA_CHAT_ID, id);
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The tabs of the SDK's home screen. */
    public enum Tab {
        Conversations,
        KnowledgeBase
    }

    public static final class KnowledgeBase {
        private KnowledgeBase() {
        }

        /** Tells the listener that the resource was opened. */
        public static Object notifyOpenResourceListener(String resourceId, OpenResourceListener listener) {
            if (listener != null) listener.onResourceOpened(resourceId);
            return kotlin.Unit.INSTANCE;
        }
    }

    public static final class Visitor {

        static final Map<String, String> INFO = new ConcurrentHashMap<>();

        private Visitor() {
        }

        /** Adds key=value to the visitor's details that the operator sees. */
        public static void addInfo(String key, String value) {
            INFO.put(key, value);
        }

        /** The details added so far. */
        public static Map<String, String> getInfo() {
            return Collections.unmodifiableMap(new java.util.TreeMap<>(INFO));
        }
    }
}
