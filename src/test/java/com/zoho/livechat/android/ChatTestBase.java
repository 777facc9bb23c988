package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.modules.messages.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.salesiqembed.ZohoSalesIQ;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.init.InitState;
import host.AppServerTest;
import host.AppRun;
import app.ipc.MultiHandler;
import server.ChatServer;

/** Starts the stand-ins, runs the app's chat init and opens the support chat as the app does. */
public abstract class ChatTestBase extends AppServerTest {

    protected ChatServer chat;
    protected AppRun run;

    @Before
    public void startChat() throws Exception {
        chat = server.chat();
        run = new AppRun();
    }

    /** The chat init of SplashActivity.finishInit, then the app's support-chat entry. */
    protected ChatFragment openChat() throws Exception {
        InitState.instance = new InitState();
        ZohoSalesIQ.init(RuntimeEnvironment.getApplication(), "local-app-key", "local-access-key",
                new MultiHandler(InitState.instance, 0));
        await("init", () -> Boolean.TRUE.equals(InitState.instance.initialized));
        navigation.Navigator.getInstance().openSupportChat();
        Activity top = run.waitFor("the chat screen", () -> run.top() instanceof ChatActivity);
        return ((ChatActivity) top).getChatFragment();
    }

    /** Leaves the chat screen: the visitor closes it (finish, then its lifecycle to the end). */
    @SuppressWarnings("unchecked")
    protected void closeChat() throws Exception {
        java.lang.reflect.Field field = AppRun.class.getDeclaredField("controllers");
        field.setAccessible(true);
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c
                : (java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>>) field.get(run)) {
            if (c.get() instanceof ChatActivity && !c.get().isDestroyed()) {
                c.get().finish();
                c.pause().stop().destroy();
            }
        }
        run.settle();
    }

    protected void await(String what, BooleanSupplier cond) throws Exception {
        // The chat polls its server on delayed main-thread tasks: let the looper's clock run.
        AppRun.await(what, cond, java.time.Duration.ofMillis(500));
    }

    protected void send(ChatFragment f, String text) {
        f.chatViewHolder.msgEditText.setText(text);
        f.chatViewHolder.sendButton.performClick();
    }

    protected ChatServer.Conversation conversationWith(String text) throws Exception {
        await("\"" + text + "\" on the chat server", () -> find(text) != null);
        return find(text);
    }

    private ChatServer.Conversation find(String text) {
        synchronized (chat) {
            for (ChatServer.Conversation c : chat.state().conversations.values()) {
                for (ChatServer.Message m : c.messages) if (text.equals(m.text)) return c;
            }
        }
        return null;
    }

    protected boolean listed(ChatFragment f, String text) {
        for (Message m : f.messagesAdapter.getMessages()) if (text.equals(m.getContent())) return true;
        return false;
    }

    protected Message message(ChatFragment f, String text) {
        for (Message m : f.messagesAdapter.getMessages()) if (text.equals(m.getContent()) && m.getUniqueID() != null) return m;
        return null;
    }

    /** An operator's action on the chat stand-in (/chat-admin/...). */
    protected void admin(String path, String json) throws Exception {
        HttpURLConnection h = (HttpURLConnection) new URL(server.baseUrl() + "/chat-admin/" + path).openConnection();
        h.setRequestMethod("POST");
        h.setDoOutput(true);
        try (OutputStream os = h.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(path, 200, h.getResponseCode());
    }

    /** Lays the list out so its rows exist as views. */
    protected void layoutList(ChatFragment f) {
        View list = f.chatViewHolder.chatRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    protected static View findByTag(View v, Object tag) {
        if (tag.equals(v.getTag())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findByTag(((ViewGroup) v).getChildAt(i), tag);
                if (r != null) return r;
            }
        }
        return null;
    }
}
