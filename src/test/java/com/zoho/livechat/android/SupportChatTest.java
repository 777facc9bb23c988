/*
 * End-to-end tests of the support chat opened from the app, run against the test chat server
 * through ChatTestBase. Each test opens the chat and usually sends a first message so that a
 * conversation exists on the server. It then posts operator actions through admin and checks both
 * the server's conversation, under its lock, and the fragment's list or views. previewSend scans
 * every window for the preview's send button; action and collect search the message list for
 * visible texts, and row climbs from one to its list row. clickItem and attachmentOption act on
 * the newest AlertDialog, and list searches run after layoutList has bound the rows.
 */
package com.zoho.livechat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URL;

import server.ChatServer;

/** The support chat opened from the app, against the chat stand-in. */
public class SupportChatTest extends ChatTestBase {

    /** The app's support-chat entry opens the chat screen; the visitor carries the app's userId. */
    @Test
    public void appOpensChatWithVisitorUserId() throws Exception {
        ChatFragment f = openChat();
        // The input must be visible before the first send.
        assertEquals(View.VISIBLE, f.chatViewHolder.msgEditText.getVisibility());

        send(f, "Hello support");
        ChatServer.Conversation conv = conversationWith("Hello support");
        // A signed-out visitor's userId is the app's guest label, read from the conversation that
        // holds the first message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_mine_guest), conv.visitor_info.get("userId"));
    }

    /** A text goes to the operator and the reply shows; a draft survives leaving the screen. */
    @Test
    public void sendTextSeeReplyAndKeepDraft() throws Exception {
        ChatFragment f = openChat();
        send(f, "My VPN drops");
        ChatServer.Conversation conv = conversationWith("My VPN drops");
        // Once the sent message has a unique id in the list, the input must be empty.
        await("sent in list", () -> message(f, "My VPN drops") != null);
        assertEquals("", f.chatViewHolder.msgEditText.getText().toString());

        // An operator reply posted to the conversation must reach the list through the client's
        // polling.
        admin("conversations/" + conv.id + "/messages", "{\"text\":\"Which server?\",\"operator\":\"Alice\"}");
        await("reply in list", () -> listed(f, "Which server?"));

        // The draft is typed but not sent; after close and reopen, the new fragment must show the
        // same text.
        f.chatViewHolder.msgEditText.setText("half typed");
        closeChat();
        ChatFragment again = openChat();
        assertEquals("half typed", again.chatViewHolder.msgEditText.getText().toString());
    }

    /** With several departments the visitor picks one before the chat starts. */
    @Test
    public void departmentChosenBeforeStart() throws Exception {
        // Two departments on the server must both be synced before the first send, so that the
        // send asks which one to use.
        admin("departments", "{\"departments\":[{\"id\":\"d1\",\"name\":\"Billing\"},{\"id\":\"d2\",\"name\":\"Tech\"}]}");
        ChatFragment f = openChat();
        await("departments synced", () -> com.zoho.livechat.android.utils.DepartmentsUtil.getDepartments().size() == 2);
        send(f, "Refund please");
        await("department dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks row 0, Billing with id d1, so the conversation must record d1.
        d.getListView().performItemClick(d.getListView().getAdapter().getView(0, null, d.getListView()), 0, 0);
        ChatServer.Conversation conv = conversationWith("Refund please");
        assertEquals("d1", conv.department_id);
    }

    /** A picked file reaches the stand-in and shows in the list; 51,200,000 bytes gives the size dialog. */
    @Test
    public void attachFileAndSizeCap() throws Exception {
        ChatFragment f = openChat();
        send(f, "Hello");
        ChatServer.Conversation conv = conversationWith("Hello");
        // "file body 123" is 13 ASCII bytes, matched below by attachment.size == 13.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write("file body 123".getBytes());
        }
        // The picker result is handed straight to the fragment's handler, without a system picker,
        // and it opens a preview whose send button previewSend finds.
        ChatFragment.onPickerResult(f, new ActivityResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file))));
        View[] sendPreview = {null};
        // The one-element array carries the view found inside the lambda out to the click that
        // follows.
        await("preview", () -> (sendPreview[0] = previewSend(f)) != null);
        sendPreview[0].performClick();
        await("file on server", () -> {
            synchronized (chat) {
                return conv.messages.stream().anyMatch(m -> m.attachment != null && m.attachment.size == 13);
            }
        });
        // The file message must also appear in the list with a unique id.
        await("file in list", () -> f.messagesAdapter.getMessages().stream().anyMatch(m -> m.getType() == Message.Type.File && m.getUniqueID() != null));

        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.bin");
        try (RandomAccessFile r = new RandomAccessFile(big, "rw")) {
            // setLength makes a file of 51,200,000 bytes without writing it; this size must raise
            // an AlertDialog instead of a preview.
            r.setLength(51_200_000L);
        }
        ChatFragment.onPickerResult(f, new ActivityResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big))));
        await("size dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The first size dialog is kept so that the next wait can require a newer one.
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();

        // 2 GiB does not fit an int: it is refused all the same.
        File huge = new File(RuntimeEnvironment.getApplication().getCacheDir(), "huge.bin");
        try (RandomAccessFile r = new RandomAccessFile(huge, "rw")) {
            // 1L << 31 is 2,147,483,648 bytes, one past Integer.MAX_VALUE; cast to int it becomes
            // -2,147,483,648.
            r.setLength(1L << 31);
        }
        ChatFragment.onPickerResult(f, new ActivityResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(huge))));
        await("size dialog for 2 GiB", () -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
        synchronized (chat) {
            // Only the 13-byte file reached the server; neither large file was uploaded.
            assertEquals(1, conv.messages.stream().filter(m -> m.attachment != null).count());
        }
    }

    /** The camera writes its picture through the app's file provider (a content Uri); the picture is sent. */
    @Test
    public void takePicture() throws Exception {
        ChatFragment f = openChat();
        send(f, "Photo");
        ChatServer.Conversation conv = conversationWith("Photo");
        // The visitor allows the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(f.chatViewHolder.attachButton);
        // attachmentOption finds the row labelled Camera in the attachment dialog, and clickItem
        // clicks it and settles.
        clickItem(attachmentOption("Camera"));
        ShadowActivity.IntentForResult capture = shadowOf(f.requireActivity()).getNextStartedActivityForResult();
        assertNotNull("the camera was not asked", capture);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // EXTRA_OUTPUT must be a content Uri rather than a file Uri.
        assertEquals("content", output.getScheme());
        // The camera app writes its picture where it is told, then answers.
        try (OutputStream os = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            // A 64 × 48 JPEG is written to the output Uri, as a camera app would do, before the OK
            // result is sent.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The result intent carries no data, so the picture must be read from the EXTRA_OUTPUT
        // Uri.
        shadowOf(f.requireActivity()).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        await("picture on server", () -> {
            synchronized (chat) {
                return conv.messages.stream().anyMatch(m -> m.attachment != null && m.attachment.content_type.startsWith("image/") && m.attachment.size > 0);
            }
        });
    }

    /** The row of the attachment dialog in front with this label. */
    private static int attachmentOption(String label) {
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Builds each row's view from the adapter and compares its text, returning the index
        // clickItem expects; throws when no row has the label.
        for (int i = 0; i < options.getListView().getAdapter().getCount(); i++) {
            View row = options.getListView().getAdapter().getView(i, null, options.getListView());
            if (label.contentEquals(((TextView) row).getText())) return i;
        }
        throw new AssertionError("no " + label + " among the attachments");
    }

    /** The attachments offer a screenshot of the chat; previewed, it is sent as a picture. */
    @Test
    public void shareScreenshot() throws Exception {
        ChatFragment f = openChat();
        send(f, "Look");
        ChatServer.Conversation conv = conversationWith("Look");
        tap(f.chatViewHolder.attachButton);
        // The screenshot option opens a preview like a picked file, and the sent picture must be
        // PNG.
        clickItem(attachmentOption("Share screenshot"));
        View[] sendPreview = {null};
        await("screenshot preview", () -> (sendPreview[0] = previewSend(f)) != null);
        sendPreview[0].performClick();
        await("screenshot on server", () -> {
            synchronized (chat) {
                return conv.messages.stream().anyMatch(m -> m.attachment != null && "image/png".equals(m.attachment.content_type) && m.attachment.size > 0);
            }
        });
    }

    /** With voice messages on, the input records a voice note that is sent as one. */
    @Test
    public void voiceNoteSentAsOne() throws Exception {
        admin("settings", "{\"voice_message_enabled\":true}");
        ChatFragment f = openChat();
        send(f, "Hi");
        ChatServer.Conversation conv = conversationWith("Hi");
        // The voice button shows only once the chat has applied the server's settings, so the test
        // waits for it.
        await("voice note button", () -> f.chatViewHolder.voiceButton.isShown());
        // The visitor allows the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(f.chatViewHolder.voiceButton);
        // The first tap starts recording and switches the content description to the stop label;
        // the second tap stops recording and sends the note.
        assertEquals("Stop and send the voice note", f.chatViewHolder.voiceButton.getContentDescription());
        tap(f.chatViewHolder.voiceButton);
        await("voice note on server", () -> {
            synchronized (chat) {
                // The upload must have type VoiceNote and an audio content type.
                return conv.messages.stream().anyMatch(m -> m.attachment != null && "VoiceNote".equals(m.attachment.upload_type)
                        && m.attachment.content_type.startsWith("audio/"));
            }
        });
    }

    private static View previewSend(ChatFragment f) {
        // The preview sits in a window of its own, outside the activity's view tree, so every root
        // view known to the window manager is searched; returns null until the preview exists.
        org.robolectric.shadows.ShadowWindowManagerImpl wm = org.robolectric.shadow.api.Shadow.extract(f.requireActivity().getWindowManager());
        for (View root : wm.getViews()) {
            View s = root.findViewById(com.zoho.livechat.android.R.id.siq_imagepreview_send_layout);
            if (s != null) return s;
        }
        return null;
    }

    /** With voice messages off in the server's settings, the input offers no voice note. */
    @Test
    public void noVoiceNoteWhenServerTurnsItOff() throws Exception {
        admin("settings", "{\"voice_message_enabled\":false}");
        ChatFragment f = openChat();
        send(f, "Hi");
        conversationWith("Hi");
        // Waiting for "Hi" to be stored means the chat has started and its settings are applied
        // before the buttons are checked.
        await("chat started", () -> message(f, "Hi") != null);
        assertTrue(f.chatViewHolder.attachButton.isShown());
        assertFalse(f.chatViewHolder.voiceButton.isShown());
    }

    /** Reply by swipe shows the reply bar and quotes; delete removes the message here and there. */
    @Test
    public void replyBySwipeAndDelete() throws Exception {
        ChatFragment f = openChat();
        send(f, "Hi");
        ChatServer.Conversation conv = conversationWith("Hi");
        admin("conversations/" + conv.id + "/messages", "{\"text\":\"Welcome\",\"operator\":\"Bob\"}");
        await("reply", () -> message(f, "Welcome") != null);

        // Swiping the operator's message puts the input in reply mode, which shows the reply bar.
        swipeRight(f, "Welcome");
        await("reply bar", () -> f.chatViewHolder.layoutEditOrReply.getVisibility() == View.VISIBLE);
        send(f, "Answer");
        await("quoted reply on server", () -> {
            synchronized (chat) {
                // The answer must reach the server with reply_to set.
                return conv.messages.stream().anyMatch(m -> "Answer".equals(m.text) && m.reply_to != null);
            }
        });
        await("answer stored", () -> message(f, "Answer") != null);
        // With the answered message whole on screen, tapping the quote marks it.
        int welcome = f.messagesAdapter.positionOf(message(f, "Welcome").getUniqueID());
        f.chatViewHolder.chatRecyclerView.scrollToPosition(welcome);
        run.settle();
        // The quote inside the Answer row carries the tag siq_message_replied, and tapping it must
        // highlight the position of Welcome.
        tap(row(f, "Answer").findViewWithTag("siq_message_replied"));
        await("quoted message marked", () -> f.messagesAdapter.getHighlightedPosition() == welcome);

        // The Delete action is invoked with the data the bottom sheet would pass, without a long
        // press, and a confirmation dialog follows.
        new MessageActionSelectionHandler(f).invoke(new MessageActionsBottomSheet.MessageOperationData(MessageAction.Delete, message(f, "Answer")));
        run.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("deleted", () -> !listed(f, "Answer"));
        synchronized (chat) {
            // On the server the message is kept but flagged deleted, while the list drops it.
            assertTrue(conv.messages.stream().anyMatch(m -> "Answer".equals(m.text) && m.deleted));
        }
    }

    /** Swipes the message's row to the right as a finger does. */
    private void swipeRight(ChatFragment f, String text) {
        View row = row(f, text);
        assertTrue("row of " + text + " shown", row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        View list = f.chatViewHolder.chatRecyclerView;
        // Touches run along the row's vertical middle, starting an eighth of its width from the
        // left edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() / 8f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // There are twelve moves of 1/16 of the width each, 16 ms apart, then the up at 13/16. For
        // a 1080 px row that starts at x = 135 and ends at 135 + 13 × 67.5 = 1012.5.
        for (int i = 1; i <= 12; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x + i * row.getWidth() / 16f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 13 * 16, MotionEvent.ACTION_UP, x + 13 * row.getWidth() / 16f, y, 0));
    }

    /** A file being sent offers cancel; the upload stops and the row shows the file as not sent. */
    @Test
    public void cancelUpload() throws Exception {
        ChatFragment f = openChat();
        send(f, "Hi");
        ChatServer.Conversation conv = conversationWith("Hi");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "backup.bin");
        try (RandomAccessFile r = new RandomAccessFile(file, "rw")) {
            // 30,000,000 bytes is smaller than the 51,200,000 refused above, so the file is
            // accepted and its upload can be caught in progress.
            r.setLength(30_000_000L);
        }
        Thread other;
        // While this block holds the chat server's monitor, the other thread's state request
        // leaves the thread named HTTP-Dispatcher BLOCKED; the wait checks for exactly that before
        // any file is picked.
        synchronized (chat) {
            // The server is held up by another request meanwhile, so the upload stays in progress.
            other = new Thread(() -> {
                try {
                    new URL(server.baseUrl() + "/chat-admin/state").openStream().readAllBytes();
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            });
            other.start();
            await("server held up", () -> Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.getName().equals("HTTP-Dispatcher") && t.getState() == Thread.State.BLOCKED));
            View[] cancel = {null};
            long[] failedBefore = {0};
            // The client gives up a held upload after its 10 s write timeout: a run slowed past
            // that before the row was seen sends the file again.
            for (int tries = 1; cancel[0] == null; tries++) {
                // Each try records the failed-file count first, then ends either with a cancel
                // button found or with a new failed row from a timed-out upload, which starts the
                // next try.
                assertTrue("an uploading row seen in three tries", tries <= 3);
                failedBefore[0] = failedFiles(f);
                ChatFragment.onPickerResult(f, new ActivityResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file))));
                View[] sendPreview = {null};
                await("preview", () -> (sendPreview[0] = previewSend(f)) != null);
                sendPreview[0].performClick();
                await("cancel on the uploading row", () -> {
                    layoutList(f);
                    // The list is laid out on every poll so that newly bound rows are searched.
                    return (cancel[0] = action(f, "Cancel upload")) != null || failedFiles(f) > failedBefore[0];
                });
            }
            tap(cancel[0]);
            await("row shows not sent", () -> {
                layoutList(f);
                // Done when one more file row is in Failure and no cancel button remains.
                return failedFiles(f) > failedBefore[0] && action(f, "Cancel upload") == null;
            });
        }
        // Leaving the synchronized block frees the server, so the held request can finish; it is
        // joined for at most 60 s.
        other.join(60000);
        send(f, "After");
        conversationWith("After");
        synchronized (chat) {
            // The later text proves the server answers again, and no attachment reached the
            // conversation.
            assertEquals(0, conv.messages.stream().filter(m -> m.attachment != null).count());
        }
    }

    private static long failedFiles(ChatFragment f) {
        // Counts file messages in the Failure state, which are the rows shown as not sent.
        return f.messagesAdapter.getMessages().stream().filter(m -> m.getType() == Message.Type.File && m.getStatus() == Message.Status.Failure).count();
    }

    /** Rating, transcript by email (a bad address is refused), logs on request, reopen after the end. */
    @Test
    public void rateEmailTranscriptLogsAndReopen() throws Exception {
        ChatFragment f = openChat();
        send(f, "Hello");
        ChatServer.Conversation conv = conversationWith("Hello");

        // Row 0 of the chat options opens the transcript dialog with the email field.
        f.showChatOptions();
        clickItem(0);
        AlertDialog mail = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText email = (EditText) findByTag(mail.getWindow().getDecorView(), "siq_transcript_email");
        email.setText("not-an-address");
        // An invalid address sets an error on the field and keeps the dialog open; a valid one
        // must reach the server's transcript_emails.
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

        // The operator asks for logs, a RequestLog message appears, and its Send logs button opens
        // a confirmation that is accepted.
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

        // A feedback request adds a row with "Rate this chat"; after rating 2 the row must show
        // the rated label instead.
        admin("conversations/" + conv.id + "/feedback_request", "{\"operator\":\"Bob\"}");
        await("feedback row", () -> {
            layoutList(f);
            return action(f, "Rate this chat") != null;
        });
        RatingDialog.rate(f, 2);
        await("rated", () -> {
            synchronized (chat) {
                return Integer.valueOf(2).equals(conv.rating);
            }
        });
        await("feedback row shows the rating", () -> {
            layoutList(f);
            return action(f, "Rated 2 - change") != null && action(f, "Rate this chat") == null;
        });

        // Ending the chat shows the reopen bar. Tapping it must count one reopen, put the
        // conversation back to waiting and bring the input back.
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
        // Builds the row view and clicks it with its index as both position and id, then settles
        // so the click's effects show.
        d.getListView().performItemClick(d.getListView().getAdapter().getView(which, null, d.getListView()), which, which);
        run.settle();
    }

    private static View findAction(ChatFragment f, String label) {
        View found = action(f, label);
        assertNotNull("no " + label, found);
        return found;
    }

    /** The list's row that shows this text. */
    private static View row(ChatFragment f, String text) {
        // findAction fails when no visible text matches; the parent chain is then climbed to the
        // list's direct child, which is the row.
        View row = findAction(f, text);
        while (row.getParent() != f.chatViewHolder.chatRecyclerView) row = (View) row.getParent();
        return row;
    }

    /** The last shown view of the list with this text, or null. */
    private static View action(ChatFragment f, String label) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(f.chatViewHolder.chatRecyclerView, label, found);
        // Returns the last match in view-tree order, so among several views with the same label
        // the last one wins.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void collect(View v, String label, java.util.List<View> out) {
        // Collects only TextViews that are VISIBLE themselves and whose text equals label exactly.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), label, out);
        }
    }

    /** The badge follows the operator's unread replies while the chat screen is closed. */
    @Test
    public void badgeFollowsUnreadReplies() throws Exception {
        ChatFragment f = openChat();
        send(f, "Hi");
        ChatServer.Conversation conv = conversationWith("Hi");
        // The screen is closed before the operator writes, so the reply counts as unread, and the
        // badge starts at 0.
        closeChat();
        assertEquals(0, ZohoLiveChat.Notification.getBadgeCount());
        admin("conversations/" + conv.id + "/messages", "{\"text\":\"Still there?\",\"operator\":\"Bob\"}");
        // The background fetch runs every 5 s on a real-time IO coroutine: allow several rounds.
        await("badge", () -> ZohoLiveChat.Notification.getBadgeCount() == 1);
    }

    /** A selection widget renders its choices and a tapped choice is sent. */
    @Test
    public void selectionWidgetTakesInput() throws Exception {
        ChatFragment f = openChat();
        send(f, "Plans?");
        ChatServer.Conversation conv = conversationWith("Plans?");
        admin("conversations/" + conv.id + "/messages",
                "{\"text\":\"Which plan?\",\"operator\":\"Zia\",\"type\":\"widget_selection\",\"options\":[\"Monthly\",\"Yearly\"]}");
        await("widget", () -> listed(f, "Which plan?"));
        layoutList(f);
        // Each option carries the tag siq_option_ plus its label, and clicking Yearly must send
        // "Yearly" as a message.
        View yearly = findByTag(f.chatViewHolder.chatRecyclerView, "siq_option_Yearly");
        assertNotNull(yearly);
        yearly.performClick();
        await("choice on server", () -> {
            synchronized (chat) {
                return conv.messages.stream().anyMatch(m -> "Yearly".equals(m.text));
            }
        });
    }

    /** The bot's upload card shows its whole button label, and the button offers the attachments. */
    @Test
    public void botUploadCard() throws Exception {
        ChatFragment f = openChat();
        send(f, "Logs?");
        ChatServer.Conversation conv = conversationWith("Logs?");
        admin("conversations/" + conv.id + "/messages",
                "{\"text\":\"Please upload the log file\",\"operator\":\"Zia\",\"type\":\"widget_bot_file_upload\"}");
        await("upload card", () -> listed(f, "Please upload the log file"));
        View[] label = {null};
        await("upload button", () -> {
            layoutList(f);
            return (label[0] = action(f, "Upload file")) != null;
        });
        // The label's parent is the card, and the label's left and right must lie within 0 and the
        // card's width, so the whole text fits.
        View card = (View) label[0].getParent();
        assertTrue("label " + label[0].getLeft() + ".." + label[0].getRight() + " within the card of width " + card.getWidth(),
                label[0].getLeft() >= 0 && label[0].getRight() <= card.getWidth());
        // The upload button must open the attachment dialog; attachmentOption throws unless the
        // dialog offers File.
        tap(card.findViewById(com.zoho.livechat.android.R.id.siq_bot_file_upload_button_view));
        run.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        attachmentOption("File");
    }

    /** Rates through the app's rating dialog: the star count, then submit. */
    static final class RatingDialog {
        static void rate(ChatFragment f, int choice) {
            // Opens the feedback dialog for the fragment's chat, then clicks the star tagged
            // siq_rating_ plus choice and the view tagged siq_feedback_submit.
            com.zoho.livechat.android.utils.LiveChatUtil.showFeedbackDialog(f.requireActivity(), f.salesIQChat, 3);
            Dialog d = ShadowDialog.getLatestDialog();
            findByTag(d.getWindow().getDecorView(), "siq_rating_" + choice).performClick();
            findByTag(d.getWindow().getDecorView(), "siq_feedback_submit").performClick();
        }
    }
}
