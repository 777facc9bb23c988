package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;

import com.jsvpn.fast.R;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction;
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageActionsBottomSheet;
import com.zoho.livechat.android.modules.messages.ui.fragments.ChatFragment;
import com.zoho.livechat.android.modules.messages.ui.fragments.MessageActionSelectionHandler;
import com.zoho.livechat.android.modules.messages.ui.fragments.ReplyOnSwipeHandler;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.jwt.data.repositories.AuthenticationRepository;
import com.zoho.livechat.android.modules.jwt.domain.entities.AuthenticationType;
import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth;
import com.zoho.livechat.android.modules.jwt.domain.usecases.AuthenticateIfNeededUseCase;
import com.zoho.livechat.android.modules.jwt.domain.usecases.GetIsUserLoggedInUseCase;
import com.zoho.livechat.android.modules.jwt.domain.usecases.LogOutUseCase;
import com.zoho.livechat.android.modules.uts.data.repository.UTSRepository;
import com.zoho.livechat.android.modules.uts.domain.usecases.InitiateTriggerUseCase;
import com.zoho.livechat.android.utils.LiveChatUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Base64;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.ChatServer;

/** Jobs C1-C7: the support chat opened from the app, against the chat stand-in. */
public class SupportChatTest extends ChatTestBase {

    /** C1: the app's support-chat entry opens the chat screen; the visitor carries the app's userId. */
    @Test
    public void c1_appOpensChatWithVisitorUserId() throws Exception {
        ChatFragment f = openChat();
        assertEquals(View.VISIBLE, f.chatViewHolder.msgEditText.getVisibility());

        send(f, "Hello support");
        ChatServer.Conversation conv = conversationWith("Hello support");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_mine_guest), conv.visitor_info.get("userId"));
    }

    /** C2: a text goes to the operator and the reply shows; a draft survives leaving the screen. */
    @Test
    public void c2_sendTextSeeReplyAndKeepDraft() throws Exception {
        ChatFragment f = openChat();
        send(f, "My VPN drops");
        ChatServer.Conversation conv = conversationWith("My VPN drops");
        await("sent in list", () -> message(f, "My VPN drops") != null);
        assertEquals("", f.chatViewHolder.msgEditText.getText().toString());

        admin("conversations/" + conv.id + "/messages", "{\"text\":\"Which server?\",\"operator\":\"Alice\"}");
        await("reply in list", () -> listed(f, "Which server?"));

        f.chatViewHolder.msgEditText.setText("half typed");
        closeChat();
        ChatFragment again = openChat();
        assertEquals("half typed", again.chatViewHolder.msgEditText.getText().toString());
    }

    /** C2: with several departments the visitor picks one before the chat starts. */
    @Test
    public void c2_departmentChosenBeforeStart() throws Exception {
        admin("departments", "{\"departments\":[{\"id\":\"d1\",\"name\":\"Billing\"},{\"id\":\"d2\",\"name\":\"Tech\"}]}");
        ChatFragment f = openChat();
        await("departments synced", () -> com.zoho.livechat.android.utils.DepartmentsUtil.getDepartments().size() == 2);
        send(f, "Refund please");
        await("department dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(d.getListView().getAdapter().getView(0, null, d.getListView()), 0, 0);
        ChatServer.Conversation conv = conversationWith("Refund please");
        assertEquals("d1", conv.department_id);
    }

    /** C3: a picked file reaches the stand-in and shows in the list; 51,200,000 bytes gives the size dialog. */
    @Test
    public void c3_attachFileAndSizeCap() throws Exception {
        ChatFragment f = openChat();
        send(f, "Hello");
        ChatServer.Conversation conv = conversationWith("Hello");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write("file body 123".getBytes());
        }
        ChatFragment.onPickerResult(f, new ActivityResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file))));
        View[] sendPreview = {null};
        await("preview", () -> (sendPreview[0] = previewSend(f)) != null);
        sendPreview[0].performClick();
        await("file on server", () -> {
            synchronized (chat) {
                return conv.messages.stream().anyMatch(m -> m.attachment != null && m.attachment.size == 13);
            }
        });
        await("file in list", () -> f.messagesAdapter.getMessages().stream().anyMatch(m -> m.getType() == Message.Type.File && m.getUniqueID() != null));

        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.bin");
        try (RandomAccessFile r = new RandomAccessFile(big, "rw")) {
            r.setLength(51_200_000L);
        }
        ChatFragment.onPickerResult(f, new ActivityResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big))));
        await("size dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        synchronized (chat) {
            assertEquals(1, conv.messages.stream().filter(m -> m.attachment != null).count());
        }
    }

    private static View previewSend(ChatFragment f) {
        org.robolectric.shadows.ShadowWindowManagerImpl wm = org.robolectric.shadow.api.Shadow.extract(f.requireActivity().getWindowManager());
        for (View root : wm.getViews()) {
            View s = root.findViewById(com.zoho.livechat.android.R.id.siq_imagepreview_send_layout);
            if (s != null) return s;
        }
        return null;
    }

    /** C4: reply by swipe shows the reply bar and quotes; delete removes the message here and there. */
    @Test
    public void c4_replyBySwipeAndDelete() throws Exception {
        ChatFragment f = openChat();
        send(f, "Hi");
        ChatServer.Conversation conv = conversationWith("Hi");
        admin("conversations/" + conv.id + "/messages", "{\"text\":\"Welcome\",\"operator\":\"Bob\"}");
        await("reply", () -> message(f, "Welcome") != null);

        new ReplyOnSwipeHandler(f).invoke(message(f, "Welcome"));
        await("reply bar", () -> f.chatViewHolder.layoutEditOrReply.getVisibility() == View.VISIBLE);
        send(f, "Answer");
        await("quoted reply on server", () -> {
            synchronized (chat) {
                return conv.messages.stream().anyMatch(m -> "Answer".equals(m.text) && m.reply_to != null);
            }
        });
        await("answer stored", () -> message(f, "Answer") != null);

        new MessageActionSelectionHandler(f).invoke(new MessageActionsBottomSheet.MessageOperationData(MessageAction.Delete, message(f, "Answer")));
        run.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("deleted", () -> !listed(f, "Answer"));
        synchronized (chat) {
            assertTrue(conv.messages.stream().anyMatch(m -> "Answer".equals(m.text) && m.deleted));
        }
    }

    /** C5: rating, transcript by email (a bad address is refused), logs on request, reopen after the end. */
    @Test
    public void c5_rateEmailTranscriptLogsAndReopen() throws Exception {
        ChatFragment f = openChat();
        send(f, "Hello");
        ChatServer.Conversation conv = conversationWith("Hello");

        f.showChatOptions();
        clickItem(0);
        AlertDialog mail = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText email = (EditText) findByTag(mail.getWindow().getDecorView(), "siq_transcript_email");
        email.setText("not-an-address");
        mail.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(email.getError());
        assertTrue(mail.isShowing());
        email.setText("me@example.com");
        mail.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("transcript", () -> {
            synchronized (chat) {
                return conv.transcript_emails.contains("me@example.com");
            }
        });

        admin("conversations/" + conv.id + "/request_log", "{\"operator\":\"Bob\"}");
        await("log request", () -> f.messagesAdapter.getMessages().stream().anyMatch(m -> m.getType() == Message.Type.RequestLog));
        layoutList(f);
        View sendLogs = findAction(f, "Send logs");
        sendLogs.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("logs", () -> {
            synchronized (chat) {
                return !conv.logs.isEmpty();
            }
        });

        LiveChatUtilHolder.rate(f, 2);
        await("rated", () -> {
            synchronized (chat) {
                return Integer.valueOf(2).equals(conv.rating);
            }
        });

        admin("conversations/" + conv.id + "/end", "{\"operator\":\"Bob\"}");
        await("reopen bar", () -> f.chatViewHolder.reopenGroup.getVisibility() == View.VISIBLE);
        f.chatViewHolder.reopenChatButtonText.performClick();
        await("reopened", () -> {
            synchronized (chat) {
                return conv.reopen_count == 1 && "waiting".equals(conv.status);
            }
        });
        await("input back", () -> f.chatViewHolder.inputParentLayout.getVisibility() == View.VISIBLE);
    }

    private void clickItem(int which) throws Exception {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(d.getListView().getAdapter().getView(which, null, d.getListView()), which, which);
        run.settle();
    }

    private static View findAction(ChatFragment f, String label) {
        View list = f.chatViewHolder.chatRecyclerView;
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(list, label, found);
        assertFalse("no " + label, found.isEmpty());
        return found.get(found.size() - 1);
    }

    private static void collect(View v, String label, java.util.List<View> out) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), label, out);
        }
    }

    /** C6: JWT login then logout changes the token state; the badge follows unread replies; a trigger fires. */
    @Test
    public void c6_jwtBadgeAndTrigger() throws Exception {
        ChatFragment f = openChat();
        send(f, "Hi");
        ChatServer.Conversation conv = conversationWith("Hi");
        closeChat();
        assertEquals(0, ZohoLiveChat.Notification.getBadgeCount());
        admin("conversations/" + conv.id + "/messages", "{\"text\":\"Still there?\",\"operator\":\"Bob\"}");
        // The background fetch runs every 5 s on a real-time IO coroutine: allow several rounds.
        await("badge", () -> ZohoLiveChat.Notification.getBadgeCount() == 1);

        AuthenticationRepository repo = AuthenticationRepository.getInstance();
        GetIsUserLoggedInUseCase loggedIn = new GetIsUserLoggedInUseCase(repo);
        assertEquals(Boolean.FALSE, loggedIn.invoke$app_release().getOrNull());
        String jwt = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"sub\":\"u7\"}".getBytes()) + ".sig";
        SalesIQResult<?> in = (SalesIQResult<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new AuthenticateIfNeededUseCase(repo).invoke$app_release(new SalesIQAuth(jwt, null, null, null, null), AuthenticationType.Initialisation, cont));
        assertTrue(in.isSuccess());
        assertEquals(Boolean.TRUE, loggedIn.invoke$app_release().getOrNull());
        assertEquals("jwt_u7", LiveChatUtil.getVisitorId());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new LogOutUseCase(repo).invoke$app_release(cont));
        assertEquals(Boolean.FALSE, loggedIn.invoke$app_release().getOrNull());
        synchronized (chat) {
            assertTrue(chat.state().sessions.values().stream().allMatch(s -> s.logged_out));
        }

        admin("triggers", "{\"message\":\"Need help with your VPN?\",\"bot_name\":\"Zia\"}");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new InitiateTriggerUseCase(UTSRepository.getInstance()).invoke(LiveChatUtil.getScreenName(), LiveChatUtil.getVisitorId(), false, cont));
        synchronized (chat) {
            assertNotNull(chat.state().triggers.get(0).fired_conversation_id);
        }
    }

    /** C7: a selection widget renders its choices and a tapped choice is sent. */
    @Test
    public void c7_selectionWidgetTakesInput() throws Exception {
        ChatFragment f = openChat();
        send(f, "Plans?");
        ChatServer.Conversation conv = conversationWith("Plans?");
        admin("conversations/" + conv.id + "/messages",
                "{\"text\":\"Which plan?\",\"operator\":\"Zia\",\"type\":\"widget_selection\",\"options\":[\"Monthly\",\"Yearly\"]}");
        await("widget", () -> listed(f, "Which plan?"));
        layoutList(f);
        View yearly = findByTag(f.chatViewHolder.chatRecyclerView, "siq_option_Yearly");
        assertNotNull(yearly);
        yearly.performClick();
        await("choice on server", () -> {
            synchronized (chat) {
                return conv.messages.stream().anyMatch(m -> "Yearly".equals(m.text));
            }
        });
    }

    /** Rates through the app's rating dialog: the star count, then submit. */
    static final class LiveChatUtilHolder {
        static void rate(ChatFragment f, int choice) {
            com.zoho.livechat.android.utils.LiveChatUtil.showFeedbackDialog(f.requireActivity(), f.salesIQChat, 3);
            Dialog d = ShadowDialog.getLatestDialog();
            findByTag(d.getWindow().getDecorView(), "siq_rating_" + choice).performClick();
            findByTag(d.getWindow().getDecorView(), "siq_feedback_submit").performClick();
        }
    }
}
