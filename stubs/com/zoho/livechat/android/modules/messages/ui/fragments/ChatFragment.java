// Stand-in for the chat SDK's chat screen (not served): lists the conversation's messages and
// sends new ones. The work of most handlers is in the SDK's Kotlin files beside it (reached as
// ...Kt statics) and in ChatFragmentCore.kt; the listener classes of this package call the
// static handlers below.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.Department;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.modules.messages.domain.entities.MessageAction;
import com.zoho.livechat.android.modules.messages.domain.entities.MessageKt;
import com.zoho.livechat.android.modules.messages.ui.ChatViewModel;
import com.zoho.livechat.android.modules.messages.ui.MessagesAdapter;
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageActionsBottomSheet;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.ui.ChatViewHolder;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.adapters.AttachmentDialogAdapter;
import com.zoho.livechat.android.ui.fragments.BaseFragment;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.DepartmentsUtil;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ManifestPermissionUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

public class ChatFragment extends BaseFragment {
    public static final String ARG_CHAT_ID = "chid";

    public SalesIQChat salesIQChat;
    public String currentChatId;
    public String currentConversationId;
    public ChatViewModel chatViewModel;
    public ChatViewHolder chatViewHolder;
    public MessagesAdapter messagesAdapter;
    public Timer waitingTimer;
    public Timer endChatTimer;
    public Timer queueTimer;
    public boolean canShowReOpenLayout = true;
    public Job botTriggerWaitingJob;
    public ItemTouchHelper messageItemTouchHelper;
    public MessageScrollDataHelper messageScrollDataHelper;
    public MessageActionsBottomSheet messageActionsBottomSheet;
    /** The dialog on screen, if any. */
    public AlertDialog currentDialog;
    /** True while a file of 51,200,000 bytes or more is being sent. */
    public boolean largeFileUploadInProgress;

    ActivityResultLauncher<Intent> filePickerResultLauncher;
    ActivityResultLauncher<Intent> takePictureResultLauncher;
    ActivityResultLauncher<String> cameraPermissionLauncher;
    ActivityResultLauncher<String> storagePermissionLauncher;
    ActivityResultLauncher<String> recordAudioPermissionLauncher;

    /** The voice note being recorded (null when none) and its file. */
    private MediaRecorder voiceRecorder;
    private File voiceNoteFile;
    private FileOutputStream voiceNoteOutput;

    private final BroadcastReceiver mobilistenBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ChatFragmentCoreKt.handleBroadcast(ChatFragment.this, intent);
        }
    };

    /** Where the list was when the chat screen last scrolled to a message. */
    public static class MessageScrollDataHelper {
        public int targetPosition = RecyclerView.NO_POSITION;
        public boolean scrollTowardsUp;
        public String targetMessageId;
    }

    public static ChatFragment newInstance(String chatOrConversationId) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHAT_ID, chatOrConversationId);
        fragment.setArguments(args);
        return fragment;
    }

    // ----- lifecycle -----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePickerResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatFragmentCallback(7, this));
        takePictureResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChatFragmentCallback(8, this));
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ChatFragmentCallback(5, this));
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ChatFragmentCallback(6, this));
        recordAudioPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (Boolean.TRUE.equals(granted)) startVoiceNote();
        });
        messageScrollDataHelper = MessageScrollDataHelperProvider.INSTANCE.invoke();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatViewHolder = new ChatViewHolder(inflater.getContext());
        return chatViewHolder.parentLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() == null) {
            ((AppCompatActivity) activity).setSupportActionBar(chatViewHolder.toolbar);
        }
        chatViewHolder.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        chatViewHolder.toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        chatViewHolder.toolbar.setOnClickListener(new ChatFragmentViewClickListener(this, 1));
        chatViewHolder.bannerText.setOnClickListener(new ChatFragmentViewClickListener(this, 3));
        chatViewHolder.attachButton.setOnClickListener(new ChatFragmentViewClickListener(this, 2));
        chatViewHolder.sendButton.setOnClickListener(new ChatFragmentClickListener(1, chatViewHolder, this));
        chatViewHolder.voiceButton.setOnClickListener(v -> toggleVoiceNote());
        chatViewHolder.replyCloseButton.setOnClickListener(new ChatFragmentClickListener(1, chatViewHolder, this));
        chatViewHolder.noInternetLayout.setOnClickListener(new ViewClickListener(1));
        chatViewHolder.msgEditText.setOnEditorActionListener(new ChatFragmentEditorActionListener(0, this));
        chatViewHolder.msgEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (salesIQChat != null) salesIQChat.setDraft(s.toString());
                setSendInputButtonState(s.toString().trim().length() > 0);
            }
        });
        ViewCompat.setOnApplyWindowInsetsListener(chatViewHolder.parentLayout, new ChatFragmentCallback(1, this));

        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        messagesAdapter = new MessagesAdapter(itemClickListener, widgetListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setStackFromEnd(true);
        chatViewHolder.chatRecyclerView.setLayoutManager(layoutManager);
        chatViewHolder.chatRecyclerView.setAdapter(messagesAdapter);
        messageItemTouchHelper = new ItemTouchHelper(ChatFragmentCoreKt.swipeToReplyCallback(this));
        messageActionsBottomSheet = new MessageActionsBottomSheet(requireContext(), new MessageActionSelectionHandler(this));

        loadChat();
        ChatFragmentCoreKt.onChatViewCreated(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mobilistenBroadcastReceiver, new IntentFilter("receivelivechat"));
        getParentFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    /** The chat of the id given to the screen, else the visitor's open chat, else none yet. */
    void loadChat() {
        String id = getArguments() == null ? null : getArguments().getString(ARG_CHAT_ID);
        SalesIQChat chat = null;
        if (id != null) {
            chat = ChatFragmentChatLoadersKt.loadChatById(this, id);
            if (chat == null) chat = ChatFragmentChatLoadersKt.loadChatFromConversationId(this, id);
        }
        if (chat == null) chat = CursorUtility.getLatestActiveChat();
        setChat(chat);
        if (chat != null && chat.getDraft() != null && !chat.getDraft().isEmpty()) {
            chatViewHolder.msgEditText.setText(chat.getDraft());
        }
    }

    /** Makes the chat the screen's chat (null: no chat yet). */
    public void setChat(SalesIQChat chat) {
        salesIQChat = chat;
        currentChatId = chat == null ? null : chat.getChid();
        currentConversationId = chat == null ? null : chat.getConvID();
        if (isResumed()) LiveChatUtil.setCurrentChatID(currentChatId);
        if (messagesAdapter != null) messagesAdapter.setSalesIQChat(chat);
        if (chatViewModel != null) chatViewModel.setAndRefreshCurrentConversationData(currentConversationId, currentChatId);
    }

    @Override
    public void onResume() {
        super.onResume();
        LiveChatUtil.setCurrentChatID(currentChatId);
        if (chatViewHolder != null) chatViewHolder.parentLayout.post(new ChatFragmentRunnable(0, this));
        ChatFragmentCoreKt.onChatResumed(this);
    }

    @Override
    public void onPause() {
        ChatFragmentCoreKt.onChatPaused(this);
        LiveChatUtil.setCurrentChatID(null);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (getContext() != null) LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mobilistenBroadcastReceiver);
        getParentFragmentManager().removeOnBackStackChangedListener(backStackListener);
        cancelTimers();
        stopVoiceNote(false);
        ChatFragmentHelpersKt.clearShareFileState(this);
        if (currentDialog != null) currentDialog.dismiss();
        if (messageActionsBottomSheet != null) messageActionsBottomSheet.dismiss();
        super.onDestroyView();
    }

    private void cancelTimers() {
        if (waitingTimer != null) waitingTimer.cancel();
        if (endChatTimer != null) endChatTimer.cancel();
        if (queueTimer != null) queueTimer.cancel();
        waitingTimer = endChatTimer = queueTimer = null;
    }

    @Override
    public void onNetworkChange(boolean connected) {
        ChatFragmentCoreKt.handleBroadcast(this, new Intent("receivelivechat").putExtra("message", "networkstatus"));
    }

    /** Closes the reply bar first; the unread count is cleared on the way out. */
    @Override
    public boolean onBackPressed() {
        if (chatViewHolder != null && chatViewHolder.layoutEditOrReply.getVisibility() == View.VISIBLE) {
            hideEditReplyLayout();
            return true;
        }
        if (salesIQChat != null) ChatFragmentCoreKt.launchClearBadge(this);
        return false;
    }

    private boolean viewerOpen;
    private boolean listAtBottomBeforeViewer;
    private final androidx.fragment.app.FragmentManager.OnBackStackChangedListener backStackListener = () -> {
        boolean open = getParentFragmentManager().getBackStackEntryCount() > 0;
        if (viewerOpen && !open && chatViewHolder != null) new ChatFragmentImageClickAction(this, listAtBottomBeforeViewer).invoke();
        viewerOpen = open;
    };

    // ----- what the Kotlin handlers call -----

    public Toolbar getToolbar() {
        return chatViewHolder == null ? null : chatViewHolder.toolbar;
    }

    public ActionBar getActionBar() {
        Activity activity = getActivity();
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    public MessagesAdapter getMessagesAdapter() {
        return messagesAdapter;
    }

    public void scrollToBottom() {
        if (chatViewHolder == null || messagesAdapter == null || messagesAdapter.getItemCount() == 0) return;
        chatViewHolder.chatRecyclerView.scrollToPosition(messagesAdapter.getItemCount() - 1);
    }

    public int getFirstCompletelyVisibleItemPosition() {
        LinearLayoutManager lm = chatViewHolder == null ? null : (LinearLayoutManager) chatViewHolder.chatRecyclerView.getLayoutManager();
        return lm == null ? RecyclerView.NO_POSITION : lm.findFirstCompletelyVisibleItemPosition();
    }

    /** Whether the newest message is on screen. */
    public boolean isListAtBottom() {
        LinearLayoutManager lm = chatViewHolder == null ? null : (LinearLayoutManager) chatViewHolder.chatRecyclerView.getLayoutManager();
        return lm == null || messagesAdapter.getItemCount() == 0 || lm.findLastVisibleItemPosition() >= messagesAdapter.getItemCount() - 1;
    }

    /** Title: the operator's name once one joined, else the department's. */
    public void setTitle() {
        if (chatViewHolder == null) return;
        SalesIQChat chat = salesIQChat;
        String title = "Chat with us";
        String subtitle = null;
        if (chat != null) {
            if (chat.getAttenderName() != null) title = chat.getAttenderName();
            else if (chat.getDepartmentName() != null) title = chat.getDepartmentName();
            switch (chat.getStatus()) {
                case SalesIQChat.STATUS_WAITING:
                    subtitle = "Waiting for an operator";
                    break;
                case SalesIQChat.STATUS_MISSED:
                    subtitle = "Missed";
                    break;
                case SalesIQChat.STATUS_CLOSED:
                    subtitle = "Chat ended";
                    break;
                default:
                    subtitle = null;
            }
        }
        chatViewHolder.toolbar.setTitle(title);
        chatViewHolder.toolbar.setSubtitle(subtitle);
    }

    /** The screen as the chat's status wants it: banners, timers, title and bottom. */
    public void handleChat() {
        if (chatViewHolder == null) return;
        SalesIQChat chat = salesIQChat;
        if (chat != null && chat.getStatus() == SalesIQChat.STATUS_WAITING) {
            if (chat.canShowQueue()) {
                chatViewHolder.queueParent.setVisibility(View.VISIBLE);
                chatViewHolder.queueText.setText(String.format(Locale.US, "You are number %d in the queue", chat.getQueuePosition()));
            } else {
                chatViewHolder.queueParent.setVisibility(View.GONE);
            }
            if (chat.getWaitingTimerStartTime() > 0 && LiveChatUtil.getChatWaitingTime() > 0 && waitingTimer == null) {
                handleWaitingTimer(chat.getWaitingTimerStartTime(), LiveChatUtil.getChatWaitingTime());
            }
        } else {
            chatViewHolder.queueParent.setVisibility(View.GONE);
            if (waitingTimer != null) {
                waitingTimer.cancel();
                waitingTimer = null;
                chatViewHolder.timerLayout.setVisibility(View.GONE);
            }
        }
        if (chat != null && chat.getStatus() == SalesIQChat.STATUS_OPEN && chat.getAttenderName() != null) {
            handleConnectedToBannerVisibility(true, chat.getAttenderName());
        } else {
            handleConnectedToBannerVisibility(false, null);
        }
        setTitle();
        handleBottomView();
        setActionButtonState();
    }

    /** The input row while the chat can take messages; the reopen bar once it ended. */
    public void handleBottomView() {
        if (chatViewHolder == null) return;
        boolean open = salesIQChat == null || salesIQChat.isActive();
        chatViewHolder.inputParentLayout.setVisibility(open ? View.VISIBLE : View.GONE);
        new ReopenVisibilityListener(this).invoke(open);
    }

    /** Reads the chat's messages again. */
    public void refreshChatList() {
        if (chatViewModel != null) chatViewModel.refresh();
    }

    /** Tells the visitor when no department has an operator online. */
    public void handleAppStatus() {
        if (chatViewHolder == null) return;
        List<Department> departments = DepartmentsUtil.getDepartments();
        boolean anyOnline = departments.isEmpty();
        for (Department d : departments) anyOnline |= d.isAvailable();
        if (!anyOnline && salesIQChat == null) {
            chatViewHolder.bannerText.setText("Our operators are offline. Leave a message and we will get back to you.");
            chatViewHolder.bannerText.setVisibility(View.VISIBLE);
        }
    }

    /** Counts down the time the visitor waits for an operator (seconds from startTime). */
    public void handleWaitingTimer(long startTime, int seconds) {
        if (chatViewHolder == null) return;
        if (waitingTimer != null) waitingTimer.cancel();
        waitingTimer = new Timer("siq-waiting", true);
        chatViewHolder.timerLayout.setVisibility(View.VISIBLE);
        waitingTimer.scheduleAtFixedRate(new java.util.TimerTask() {
            @Override
            public void run() {
                long left = startTime + seconds * 1000L - com.zoho.livechat.android.config.LDChatConfig.getServerTime();
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (chatViewHolder == null) return;
                    if (left <= 0) {
                        chatViewHolder.timerLayout.setVisibility(View.GONE);
                        if (waitingTimer != null) waitingTimer.cancel();
                        waitingTimer = null;
                        return;
                    }
                    long s = left / 1000;
                    chatViewHolder.timerText.setText(String.format(Locale.US, "An operator will be with you shortly (%02d:%02d)", s / 60, s % 60));
                });
            }
        }, 0, 1000);
    }

    /** The queue view: position and the time left, refreshed every second by the queue timer. */
    public void handleQueueTimer(long queueStartTime, int seconds) {
        if (chatViewHolder == null || salesIQChat == null) return;
        if (!salesIQChat.canShowQueue()) {
            chatViewHolder.queueParent.setVisibility(View.GONE);
            if (queueTimer != null) queueTimer.cancel();
            queueTimer = null;
            return;
        }
        long left = Math.max(0, queueStartTime + seconds * 1000L - com.zoho.livechat.android.config.LDChatConfig.getServerTime()) / 1000;
        chatViewHolder.queueParent.setVisibility(View.VISIBLE);
        chatViewHolder.queueText.setText(String.format(Locale.US, "You are number %d in the queue (about %d:%02d)",
                salesIQChat.getQueuePosition(), left / 60, left % 60));
        if (queueTimer == null) {
            queueTimer = new Timer("siq-queue", true);
            queueTimer.scheduleAtFixedRate(new QueueTimerTask(this), 1000, 1000);
        }
    }

    /** The chat ends by itself after endTime seconds, counted from delay millis ago. */
    public void handleEndChatStartTimer(long delay, int endTime) {
        if (chatViewHolder == null) return;
        if (endChatTimer != null) endChatTimer.cancel();
        long endAt = System.currentTimeMillis() - delay + endTime * 1000L;
        endChatTimer = new Timer("siq-endchat", true);
        chatViewHolder.timerLayout.setVisibility(View.VISIBLE);
        endChatTimer.scheduleAtFixedRate(new java.util.TimerTask() {
            @Override
            public void run() {
                long left = (endAt - System.currentTimeMillis()) / 1000;
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (chatViewHolder == null) return;
                    if (left <= 0) {
                        chatViewHolder.timerLayout.setVisibility(View.GONE);
                        if (endChatTimer != null) endChatTimer.cancel();
                        endChatTimer = null;
                    } else {
                        chatViewHolder.timerText.setText(String.format(Locale.US, "This chat will end in %d s", left));
                    }
                });
            }
        }, 0, 1000);
    }

    public void handleConnectedToBannerVisibility(boolean show, String attenderName) {
        if (chatViewHolder == null) return;
        Message.DisplayName name = show && attenderName != null ? BannerDisplayNameKt.bannerDisplayName(attenderName) : null;
        if (name != null) {
            chatViewHolder.bannerText.setText("Connected to " + name.getName());
            chatViewHolder.bannerText.setVisibility(View.VISIBLE);
        } else if (!show) {
            chatViewHolder.bannerText.setVisibility(View.GONE);
        }
    }

    /** After a bot, the banner names the operator who took the chat over. */
    public void handleHandOffToOperatorBanner(List<Message> messages) {
        if (messages == null || salesIQChat == null || salesIQChat.getStatus() != SalesIQChat.STATUS_OPEN) return;
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (!m.isFromVisitor() && m.getType() != Message.Type.InfoMessage && m.getSenderName() != null) {
                handleConnectedToBannerVisibility(true, m.getSenderName());
                return;
            }
        }
    }

    public void setSendInputButtonState(boolean enabled) {
        if (chatViewHolder == null) return;
        chatViewHolder.sendButton.setEnabled(enabled);
        chatViewHolder.sendButton.setAlpha(enabled ? 1f : 0.4f);
    }

    /**
     * The attach button shows when file sharing is on and the chat takes messages; the voice note
     * button when voice messages are on and the chat takes messages.
     */
    public void setActionButtonState() {
        if (chatViewHolder == null) return;
        boolean open = salesIQChat == null || salesIQChat.isActive();
        chatViewHolder.attachButton.setVisibility(FileSharingEnabledProvider.INSTANCE.invoke() && open ? View.VISIBLE : View.GONE);
        chatViewHolder.voiceButton.setVisibility(VoiceMessageEnabledProvider.INSTANCE.invoke() && open ? View.VISIBLE : View.GONE);
    }

    /** The voice note button: starts recording (after the microphone permission); again, stops and sends it. */
    public void toggleVoiceNote() {
        if (voiceRecorder != null) {
            stopVoiceNote(true);
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startVoiceNote();
        } else {
            recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
        }
    }

    /** Records the microphone with the device's recorder into a file of the chat's cache. */
    void startVoiceNote() {
        if (chatViewHolder == null || voiceRecorder != null) return;
        File file = new File(ImageUtils.getCacheDirectory(), "voice_note_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        try {
            voiceNoteOutput = new FileOutputStream(file);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceNoteOutput.getFD());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LiveChatUtil.log(e);
            recorder.release();
            closeVoiceNoteOutput();
            file.delete();
            Toast.makeText(requireContext(), R.string.livechat_messages_voice_note_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        voiceRecorder = recorder;
        voiceNoteFile = file;
        chatViewHolder.voiceButton.setImageResource(android.R.drawable.ic_media_pause);
        chatViewHolder.voiceButton.setContentDescription(getString(R.string.livechat_messages_voice_note_stop));
    }

    /** Ends the recording: the note is sent as a voice note, or dropped (send false, or nothing recorded). */
    void stopVoiceNote(boolean send) {
        MediaRecorder recorder = voiceRecorder;
        File file = voiceNoteFile;
        if (recorder == null) return;
        voiceRecorder = null;
        voiceNoteFile = null;
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // A stop right after the start has no audio to write.
            LiveChatUtil.log(e);
            recorded = false;
        }
        recorder.release();
        closeVoiceNoteOutput();
        if (chatViewHolder != null) {
            chatViewHolder.voiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
            chatViewHolder.voiceButton.setContentDescription(getString(R.string.livechat_messages_voice_note_record));
        }
        if (send && recorded) shareFile(null, file, "audio/mp4", file.length(), file.getName(), null, true);
        else file.delete();
    }

    private void closeVoiceNoteOutput() {
        try {
            if (voiceNoteOutput != null) voiceNoteOutput.close();
        } catch (java.io.IOException e) {
            LiveChatUtil.log(e);
        }
        voiceNoteOutput = null;
    }

    /** Sends a picture of the screen after the visitor confirms it. */
    public void shareScreenshot() {
        Activity activity = getActivity();
        if (activity == null) return;
        View root = activity.getWindow().getDecorView().getRootView();
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(ImageUtils.getCacheDirectory(), "screenshot_" + System.currentTimeMillis() + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            shareConfirmation(file.getName(), "image/png", new FileInputStream(file), file.length());
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }

    /** Shows the chat a trigger started, once its conversation is known. */
    public void loadTriggeredChat(String conversationId) {
        ChatFragmentCoreKt.launchLoadTriggeredChat(this, conversationId);
    }

    /** While a bot trigger is awaited the input is disabled, for at most the waiting timeout. */
    public void waitForTriggerIfNeeded() {
        ChatFragmentCoreKt.launchWaitForTrigger(this);
    }

    public void showAlertDialog(String message, String buttonText, DialogInterface.OnClickListener onClick, DialogInterface.OnCancelListener onCancel) {
        if (getActivity() == null) return;
        currentDialog = new AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton(buttonText, onClick)
                .setOnCancelListener(onCancel)
                .create();
        currentDialog.setOnDismissListener(new ChatFragmentDismissListener(1, this));
        currentDialog.show();
    }

    /** An error from the server with its code. */
    public void showErrorDialog(String message, int errorCode) {
        if (getActivity() == null) return;
        currentDialog = new AlertDialog.Builder(requireActivity())
                .setTitle("Something went wrong")
                .setMessage(message + (errorCode != 0 ? " (" + errorCode + ")" : ""))
                .setPositiveButton(android.R.string.ok, new ChatFragmentDialogClickListener(2, this))
                .create();
        currentDialog.setOnDismissListener(new ChatFragmentDismissListener(3, this));
        currentDialog.show();
    }

    /** Reopens the ended chat with the text typed, else with the chat's first question. */
    public void handleReopenButtonClick() {
        SalesIQChat chat = salesIQChat;
        if (chat == null) return;
        String typed = chatViewHolder.msgEditText.getText().toString().trim();
        String question = !typed.isEmpty() ? typed : chat.getQuestion() != null ? chat.getQuestion() : "Reopen";
        Message reopenQuestion = getNewMessageInstance(chat, question);
        new ReopenRequestAction(reopenQuestion, this).invoke();
    }

    /** The bar above the input that shows the message being replied to or edited. */
    public void showEditReplyLayout(MessageActionsBottomSheet.MessageOperationData operation) {
        if (chatViewHolder == null || operation.getMessage() == null) return;
        Message message = operation.getMessage();
        boolean edit = operation.getMessageAction() == MessageAction.Edit;
        chatViewModel.resetMessageActionState();
        if (edit) {
            chatViewModel.getEditMessageId().setValue(message.getId());
            chatViewHolder.msgEditText.setText(message.getContent());
            chatViewHolder.msgEditText.setSelection(chatViewHolder.msgEditText.getText().length());
        } else {
            chatViewModel.getReplyMessageUId().setValue(message.getUniqueID());
        }
        chatViewHolder.replyTitle.setText(edit ? "Edit message" : "Reply to " + (message.isFromVisitor() ? "yourself" : message.getSenderName() == null ? "operator" : message.getSenderName()));
        chatViewHolder.replyText.setText(MessageKt.getTextForEditRepliedMessageView(message, chatViewHolder.replyText.getTextSize()));
        int firstVisible = getFirstCompletelyVisibleItemPosition();
        chatViewHolder.layoutEditOrReply.setVisibility(View.VISIBLE);
        chatViewHolder.layoutEditOrReply.measure(View.MeasureSpec.makeMeasureSpec(chatViewHolder.parentLayout.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = ValueAnimator.ofInt(0, Math.max(1, chatViewHolder.layoutEditOrReply.getMeasuredHeight()));
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            chatViewHolder.layoutEditOrReply.getLayoutParams().height = (int) a.getAnimatedValue();
            chatViewHolder.layoutEditOrReply.requestLayout();
        });
        animator.addListener(new ReplyLayoutEndListener(chatViewHolder.layoutEditOrReply, firstVisible, this, message, chatViewHolder));
        animator.start();
        chatViewHolder.msgEditText.post(new ImageViewerFocusRunnable(chatViewHolder.msgEditText, 2));
    }

    public void hideEditReplyLayout() {
        if (chatViewHolder == null) return;
        boolean wasEdit = chatViewModel.getEditMessageId().getValue() != null;
        chatViewModel.resetMessageActionState();
        chatViewHolder.layoutEditOrReply.setVisibility(View.GONE);
        chatViewHolder.replyImage.setVisibility(View.GONE);
        if (wasEdit) chatViewHolder.msgEditText.setText("");
    }

    public void onRetry(Message message) {
        chatViewModel.retry(message);
    }

    /**
     * Sends a text of the visitor: in the open chat, else in a new chat; with an edit pending, it is
     * the edited text.
     */
    public void sendMessage(String text) {
        if (text == null || text.trim().isEmpty()) return;
        SalesIQChat chat = salesIQChat;
        if (chat == null || !chat.isActive()) {
            handleNewChatRequest(text, 0);
            return;
        }
        if (chat.getStatus() == SalesIQChat.STATUS_TRIGGERED && chat.getConvID() == null) {
            handleTriggerReplyMessage(text, 0);
            return;
        }
        chatViewModel.sendMessage(chat.getConvID(), chat.getChid(), chat.getVisitorid(), null, Message.Type.Text, null, null, null, text, null, false);
        hideEditReplyLayout();
        ChatFragmentClearInputAndScrollKt.clearInputAndScroll(this);
    }

    /** An answer to the pre-chat form; the department choice starts the chat. */
    public void sendFormMessage(String text, boolean isNormalMessage, Long formMessageId) {
        if (salesIQChat == null) {
            handleNewChatRequest(text, 0);
        } else if (salesIQChat.getConvID() == null && salesIQChat.getDeptid() != null) {
            startConversation(salesIQChat);
        } else {
            sendMessage(text);
        }
    }

    /** A new message of the visitor in the chat, not yet stored or sent. */
    public Message getNewMessageInstance(SalesIQChat chat, String text) {
        if (chat == null) return null;
        return MessagesRepository.getInstance().newLocalMessage(chat, text, Message.Type.Text);
    }

    /** Starts the chat's conversation on the server. */
    public void startConversation(SalesIQChat chat) {
        ChatFragmentCoreKt.launchStartConversation(this, chat);
    }

    /** Without a form, the visitor picks the department when there are several. */
    public void handlePreChatForm(boolean isTriggeredChat) {
        List<Department> departments = DepartmentsUtil.getDepartments();
        if (getActivity() == null || departments.isEmpty() || salesIQChat == null) return;
        if (departments.size() == 1) {
            onDepartmentSelected(this, departments.get(0), null, 0);
            return;
        }
        String[] names = new String[departments.size()];
        for (int i = 0; i < names.length; i++) names[i] = departments.get(i).getName();
        currentDialog = new AlertDialog.Builder(requireActivity())
                .setTitle("Choose a department")
                .setItems(names, (d, which) -> new ChatFragmentOptionClickListener(this, departments.get(which), 2).onClick(d, which))
                .create();
        currentDialog.show();
    }

    /** The department is offline: the question is left as a message (a missed chat). */
    public void makeOfflineRequest(String chatId) {
        ChatFragmentCoreKt.launchOfflineRequest(this, chatId);
    }

    /** The file chooser (answers through ChatActivity.onActivityResult). */
    public void openFilePicker() {
        ChatFragmentActivityResultKt.handleActivityResult(this, 301);
    }

    /** Picks a picture from the gallery. */
    public void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            filePickerResultLauncher.launch(intent);
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }

    /** The size in bytes of the content at the uri, 0 when unknown. */
    public long size(Uri uri) {
        if (uri == null || getContext() == null) return 0L;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) return new File(uri.getPath()).length();
        try (Cursor c = requireContext().getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) return c.getLong(0);
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
        return 0L;
    }

    public InputStream getStream(Uri uri) {
        if (uri == null || getContext() == null) return null;
        try {
            return requireContext().getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            LiveChatUtil.log(e);
            return null;
        }
    }

    /** Shows the file's preview; its send button sends it. */
    public void shareConfirmation(String fileName, String mimeType, InputStream stream, long size) {
        if (stream == null) {
            Toast.makeText(requireContext(), "The file cannot be read", Toast.LENGTH_SHORT).show();
            return;
        }
        ChatFragmentCoreKt.launchShareConfirmation(this, fileName == null ? "file" : fileName, mimeType, stream, size);
    }

    public void shareFile(InputStream stream, File file, String mimeType, long size, String fileName, long messageTime) {
        shareFile(stream, file, mimeType, size, fileName, messageTime, false);
    }

    /** Sends the file (or the stream, copied into the cache) as a message of the chat. */
    public void shareFile(InputStream stream, File file, String mimeType, long size, String fileName, Long messageTime, boolean isVoiceNote) {
        ChatFragmentCoreKt.launchShareFile(this, stream, file, mimeType, size, fileName, messageTime, isVoiceNote);
    }

    public void showFileUploadSizeExceededDialog(boolean isVoiceNote) {
        showFileUploadSizeExceededDialog(isVoiceNote, new ChatFragmentDialogClickListener(0, this));
    }

    /** The file is 51,200,000 bytes or more; the positive button lets the visitor choose another. */
    public void showFileUploadSizeExceededDialog(boolean isVoiceNote, DialogInterface.OnClickListener onChooseAnother) {
        if (getActivity() == null) return;
        currentDialog = new AlertDialog.Builder(requireActivity())
                .setTitle("File too large")
                .setMessage(isVoiceNote ? "The voice note is too long to send." : "Files up to 50 MB can be sent.")
                .setPositiveButton("Choose another", onChooseAnother)
                .setNegativeButton(android.R.string.cancel, new ChatFragmentDialogClickListener(5, this))
                .create();
        currentDialog.setOnDismissListener(new ChatFragmentDismissListener(2, this));
        currentDialog.show();
    }

    /** Opens the camera; the picture is written to a file in the chat's cache. */
    public void takePicture() {
        Context context = getContext();
        if (context == null) return;
        File file = new File(ImageUtils.getCacheDirectory(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".siq.fileprovider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        SalesIQCache.cameraimageuri = uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            takePictureResultLauncher.launch(intent);
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }

    /** The camera's picture file, or null. */
    public File loadImageFile() {
        return new CameraImageFileTask().run();
    }

    /** A copy of the picture for sending, scaled down when large; null without a picture. */
    public File convertResizeFile(File imageFile, String fileName, long messageTime) {
        if (imageFile == null) return null;
        Ref.ObjectRef<File> result = new Ref.ObjectRef<>();
        Ref.LongRef size = new Ref.LongRef();
        new CameraImageDimensionTask(result, imageFile, fileName, messageTime, size).run();
        return result.element;
    }

    /** The visitor starts a chat with the text. */
    public void handleNewChatRequest(String question, int questionResId) {
        ChatFragmentCoreKt.launchNewChat(this, question);
    }

    /** The visitor answers an operator's proactive chat. */
    public void handleProactiveReplyMessage(String text, int textResId) {
        SalesIQChat chat = salesIQChat;
        if (chat == null) return;
        chat.setStatus(SalesIQChat.STATUS_WAITING);
        CursorUtility.syncConversation(chat);
        chatViewModel.sendMessage(chat.getConvID(), chat.getChid(), chat.getVisitorid(), null, Message.Type.Text, null, null, null, text, null, false);
    }

    /** The visitor answers a triggered chat: its conversation starts with the text. */
    public void handleTriggerReplyMessage(String text, int textResId) {
        SalesIQChat chat = salesIQChat;
        if (chat == null) return;
        if (chat.getConvID() != null) {
            handleProactiveReplyMessage(text, textResId);
            return;
        }
        ChatFragmentCoreKt.launchStartWithQuestion(this, chat, text);
    }

    public void showAttachmentDialog() {
        if (getActivity() == null) return;
        AttachmentDialogAdapter adapter = new AttachmentDialogAdapter(requireContext(), true, FileSharingEnabledProvider.INSTANCE.invoke());
        adapter.setDialogClickListener(new ChatFragmentFormListener(adapter, this));
        currentDialog = new AlertDialog.Builder(requireActivity())
                .setTitle("Attach")
                .setAdapter(adapter, (d, which) -> adapter.onRowClick(which))
                .create();
        currentDialog.show();
    }

    /** The chat's options: email the transcript, rate the chat, end the chat. */
    public void showChatOptions() {
        if (getActivity() == null || salesIQChat == null) return;
        currentDialog = new AlertDialog.Builder(requireActivity())
                .setItems(new String[]{"Email transcript", "Rate chat", "End chat"}, new ChatDialogClickListener(salesIQChat, this))
                .create();
        currentDialog.show();
    }

    private final MessagesItemClickListener itemClickListener = new MessagesItemClickListener() {
        @Override
        public void onBotCardImageClick(Message message) {
            if (message != null && message.getMeta() != null && message.getMeta().getDisplayCard() != null) {
                openImageViewer(message.getMeta().getDisplayCard().getImage(), message.getSenderName());
            }
        }

        @Override
        public void onBotFileUploadCardClick(Message message) {
            showAttachmentDialog();
        }

        @Override
        public void onMessageLongClick(Message message) {
            messageActionsBottomSheet.show(salesIQChat, message);
        }

        @Override
        public void onFailedMessageClick(Message message) {
            if (getActivity() == null) return;
            currentDialog = new AlertDialog.Builder(requireActivity())
                    .setTitle("Message not sent")
                    .setItems(new String[]{"Retry", "Delete"}, new MessageDialogClickListener(ChatFragment.this, message, 0))
                    .create();
            currentDialog.show();
        }

        @Override
        public void onCancelTransferClick(Message message) {
            ChatFragmentCoreKt.launchCancelTransfer(ChatFragment.this, message);
        }

        @Override
        public void onRatingIconClick(Message message) {
            ChatFragmentCoreKt.launchRatingIconClick(ChatFragment.this, message);
        }

        @Override
        public void onRequestLogClick(Message message) {
            ChatFragmentRequestLogKt.showLogDialog(ChatFragment.this, new ArrayList<>(LiveChatUtil.getRecentLogs()));
        }

        @Override
        public void onRepliedMessageClick(Message message) {
            if (message.getRespondedMessage() == null) return;
            String id = message.getRespondedMessage().getUniqueID() != null ? message.getRespondedMessage().getUniqueID() : message.getRespondedMessage().getId();
            scrollToMessage(id);
        }

        @Override
        public void onImageClick(Message message) {
            Message.Attachment a = message.getAttachment();
            if (a == null) return;
            String path = a.getLocalPath() != null && new File(a.getLocalPath()).exists() ? a.getLocalPath() : a.getUrl();
            openImageViewer(path, a.getFileName());
        }

        @Override
        public void onOptionSelected(Message message, String option) {
            sendMessage(option);
        }
    };

    private final MessagesWidgetListener widgetListener = (message, type, value) -> sendMessage(value);

    /** Scrolls to the message (server or local id) and marks it. */
    public void scrollToMessage(String messageId) {
        int position = messagesAdapter.positionOf(messageId);
        if (position < 0) return;
        LinearLayoutManager lm = (LinearLayoutManager) chatViewHolder.chatRecyclerView.getLayoutManager();
        boolean up = lm != null && position < lm.findFirstVisibleItemPosition();
        messageScrollDataHelper.targetPosition = position;
        messageScrollDataHelper.scrollTowardsUp = up;
        messageScrollDataHelper.targetMessageId = messageId;
        SmoothLandingScrollKt.doSmoothLandingScroll(chatViewHolder.chatRecyclerView, position, up, new HighlightMessageAction(position, this), null);
    }

    /** Opens the picture full screen over the chat. */
    public void openImageViewer(String pathOrUrl, String title) {
        Activity activity = getActivity();
        if (pathOrUrl == null || !(activity instanceof ChatActivity)) return;
        listAtBottomBeforeViewer = isListAtBottom();
        getParentFragmentManager().beginTransaction()
                .add(((ChatActivity) activity).getContainerId(), ImageViewerFragment.newInstance(pathOrUrl, title))
                .addToBackStack("siq_image_viewer")
                .commit();
    }

    // ----- handlers of the listener classes -----

    public static void applyFlagUpdate(boolean flag, ChatFragment fragment) {
        fragment.setSendInputButtonState(flag);
    }

    /** The system bars and the keyboard pad the screen. */
    public static WindowInsetsCompat applyWindowInsets(ChatFragment fragment, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        boolean atBottom = fragment.isListAtBottom();
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        view.post(new ChatFragmentFlagRunnable(atBottom, fragment, 0));
        return WindowInsetsCompat.CONSUMED;
    }

    public static void focusEditText(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** The attach button. */
    public static void onActionViewClick(ChatFragment fragment, View view) {
        fragment.showAttachmentDialog();
    }

    public static void onAlertDialogClick(ChatFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onApiError(ChatFragment fragment, String message, int code, String detail) {
        fragment.showErrorDialog(message != null ? message : detail, code);
    }

    public static void onAttachmentOptionClick(AttachmentDialogAdapter adapter, ChatFragment fragment, int option) {
        if (fragment.currentDialog != null) fragment.currentDialog.dismiss();
        switch (option) {
            case AttachmentDialogAdapter.OPTION_CAMERA:
                if (ManifestPermissionUtil.isPermissionBlocked(Manifest.permission.CAMERA)) {
                    Toast.makeText(fragment.requireContext(), "Camera permission is off in the settings", Toast.LENGTH_SHORT).show();
                } else if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    fragment.takePicture();
                } else {
                    fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                }
                break;
            case AttachmentDialogAdapter.OPTION_FILE:
                fragment.openFilePicker();
                break;
            case AttachmentDialogAdapter.OPTION_SCREENSHOT:
                // The chat's receiver shares the screen once this dialog has gone.
                LocalBroadcastManager.getInstance(fragment.requireContext())
                        .sendBroadcast(new Intent("receivelivechat").putExtra("message", "checkandshareScreenshot"));
                break;
            default:
                fragment.openImagePicker();
        }
    }

    /** A tap outside the input closes the keyboard. */
    public static void onBackgroundViewClick(View view) {
        LiveChatUtil.hideKeyboard(view);
    }

    public static void onCallError(ChatFragment fragment, String message, int code, String detail) {
        if (fragment.getContext() != null) Toast.makeText(fragment.getContext(), message != null ? message : detail, Toast.LENGTH_SHORT).show();
    }

    public static void onCancelDialogClick(ChatFragment fragment, String argument, DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public static void onCaptureResult(ChatFragment fragment, ActivityResult result) {
        ChatFragmentCoreKt.launchTakePictureResult(fragment, result);
    }

    /** The end-chat confirmation: the positive button ends the chat. */
    public static void onChatDialogClick(SalesIQChat chat, ChatFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) ChatFragmentCoreKt.launchEndChat(fragment, chat);
    }

    /** The chat options list: 0 email transcript, 1 rate, 2 end chat. */
    public static void onChatOptionClick(SalesIQChat chat, ChatFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (which) {
            case 0:
                fragment.showEmailTranscriptDialog();
                break;
            case 1:
                LiveChatUtil.showFeedbackDialog(fragment.getContext(), chat, chat.getRating() != null ? chat.getRating() : 3);
                break;
            case 2:
                if (fragment.getActivity() == null) return;
                fragment.currentDialog = new AlertDialog.Builder(fragment.requireActivity())
                        .setMessage("End this chat?")
                        .setPositiveButton("End chat", new ChatDialogClickListener(fragment, chat))
                        .setNegativeButton(android.R.string.cancel, new ChatDialogClickListener(fragment, chat))
                        .create();
                fragment.currentDialog.setOnDismissListener(new ChatFragmentDismissListener(2, fragment));
                fragment.currentDialog.show();
                break;
            default:
        }
    }

    /** The send button, and the close button of the reply bar. */
    public static void onChatViewHolderClick(ChatViewHolder holder, ChatFragment fragment, View view) {
        if (view == holder.sendButton) {
            ChatFragmentCoreKt.submitInput(fragment);
        } else if (view == holder.replyCloseButton) {
            fragment.hideEditReplyLayout();
        }
    }

    public static void onCloseDialogClick(ChatFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onConfirmDialogClick(ChatFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onConfirmDialogClick(ChatFragment fragment, String argument, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (argument != null) fragment.sendMessage(argument);
    }

    public static void onConfirmDialogDismissed(ChatFragment fragment, DialogInterface dialog) {
        fragment.currentDialog = null;
    }

    /** The visitor chose the department of the new chat. */
    public static void onDepartmentSelected(ChatFragment fragment, Department department, DialogInterface dialog, int which) {
        if (dialog != null) dialog.dismiss();
        SalesIQChat chat = fragment.salesIQChat;
        if (chat == null) return;
        chat.setDeptid(department.getId());
        chat.setDepartmentName(department.getName());
        CursorUtility.syncConversation(chat);
        fragment.startConversation(chat);
    }

    public static void onDialogDismissed(ChatFragment fragment, DialogInterface dialog) {
        fragment.currentDialog = null;
    }

    public static void onDismissDialogClick(ChatFragment fragment, String argument, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** A tap on the title: the chat's options. */
    public static void onHeaderViewClick(ChatFragment fragment, View view) {
        fragment.showChatOptions();
    }

    public static void onInfoDialogDismissed(ChatFragment fragment, DialogInterface dialog) {
        fragment.currentDialog = null;
    }

    /** A tap on the banner: who and which department the chat is with. */
    public static void onInfoViewClick(ChatFragment fragment, View view) {
        SalesIQChat chat = fragment.salesIQChat;
        if (chat == null || fragment.getActivity() == null) return;
        fragment.currentDialog = new AlertDialog.Builder(fragment.requireActivity())
                .setTitle(chat.getAttenderName() != null ? chat.getAttenderName() : "Chat")
                .setMessage("Department: " + (chat.getDepartmentName() == null ? "-" : chat.getDepartmentName()))
                .setPositiveButton(android.R.string.ok, new ChatFragmentDialogClickListener(2, fragment))
                .create();
        fragment.currentDialog.setOnDismissListener(new ChatFragmentDismissListener(3, fragment));
        fragment.currentDialog.show();
    }

    public static void onInputDialogCancelled(ChatFragment fragment, String text, DialogInterface dialog) {
        if (fragment.chatViewHolder != null) LiveChatUtil.hideKeyboard(fragment.chatViewHolder.msgEditText);
    }

    /** The email transcript dialog's button: sends the transcript to the address. */
    public static void onInputDialogClick(EditText editText, ChatFragment fragment, DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            return;
        }
        String email = editText.getText().toString().trim();
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editText.setError("Enter a valid email address");
            return;
        }
        if (dialog instanceof AlertDialog) new ChatFragmentEmailTranscriptAction(editText, (AlertDialog) dialog).invoke();
        else dialog.dismiss();
        ChatFragmentCoreKt.launchSendTranscript(fragment, email);
    }

    /** Done on the keyboard of the email transcript dialog works as its button. */
    public static boolean onInputEditorAction(ChatFragment fragment, TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_SEND) return false;
        if (fragment.currentDialog != null && view instanceof EditText) {
            onInputDialogClick((EditText) view, fragment, fragment.currentDialog, DialogInterface.BUTTON_POSITIVE);
        }
        return true;
    }

    void showEmailTranscriptDialog() {
        if (getActivity() == null) return;
        EditText input = new EditText(requireContext());
        input.setHint("Email address");
        input.setTag("siq_transcript_email");
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener(new ChatFragmentEditorActionListener(1, this));
        currentDialog = new AlertDialog.Builder(requireActivity())
                .setTitle("Email transcript")
                .setView(input)
                .setPositiveButton("Send", null)
                .setNegativeButton(android.R.string.cancel, new ChatFragmentOptionClickListener(input, this, 3))
                .setOnCancelListener(new ChatFragmentCancelListener(this, "transcript", 1))
                .create();
        AlertDialog dialog = currentDialog;
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> new ChatFragmentOptionClickListener(input, this, 3).onClick(dialog, DialogInterface.BUTTON_POSITIVE));
    }

    public static void onItemDialogClick(ChatFragment fragment, String argument, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** A file chosen through the activity (the file chooser) or a launcher. */
    public static void onLauncherResult(ChatFragment fragment, ActivityResult result) {
        ChatFragmentCoreKt.launchFilePickerResult(fragment, result);
    }

    public static void onMediaScanCompleted(String path, Uri uri) {
        LiveChatUtil.log("scanned " + path);
    }

    /** The failed message's dialog: 0 retry, 1 delete. */
    public static void onMessageDialogClick(ChatFragment fragment, Message message, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == 0) fragment.onRetry(message);
        else fragment.chatViewModel.deleteMessage(message.getChatId(), message.getId(), true);
    }

    /** Send on the keyboard sends the input. */
    public static boolean onMessageEditorAction(ChatFragment fragment, TextView view, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_SEND || enter) {
            ChatFragmentCoreKt.submitInput(fragment);
            return true;
        }
        return false;
    }

    /** An item of a message's options list: the action of that ordinal. */
    public static void onMessageOptionClick(ChatFragment fragment, Message message, DialogInterface dialog, int which) {
        dialog.dismiss();
        MessageAction[] actions = MessageAction.values();
        if (which >= 0 && which < actions.length) {
            new MessageActionSelectionHandler(fragment).invoke(new MessageActionsBottomSheet.MessageOperationData(actions[which], message));
        }
    }

    public static void onMessageRetryDialogClick(ChatFragment fragment, Message message, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) fragment.onRetry(message);
    }

    public static void onNegativeDialogClick(ChatFragment fragment, String argument, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onNeutralDialogClick(ChatFragment fragment, String argument, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onOptionDialogClick(ChatFragment fragment, String argument, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** A tap on an overlay hides it. */
    public static void onOverlayViewClick(View view) {
        view.setVisibility(View.GONE);
    }

    /** The storage permission before choosing a file. */
    public static void onPermissionCheckResult(ChatFragment fragment, Boolean granted) {
        if (Boolean.TRUE.equals(granted)) fragment.openFilePicker();
    }

    /** The camera permission: granted opens the camera (handleActivityResult checks it). */
    public static void onPermissionRequestResult(ChatFragment fragment, Boolean granted) {
        ChatFragmentActivityResultKt.handleActivityResult(fragment, 302);
    }

    public static void onPickerResult(ChatFragment fragment, ActivityResult result) {
        ChatFragmentCoreKt.launchFilePickerResult(fragment, result);
    }

    public static void onPositiveDialogClick(ChatFragment fragment, String argument, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onPromptDialogClick(ChatFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onRequestDialogCancelled(ChatFragment fragment, String text, DialogInterface dialog) {
        fragment.currentDialog = null;
    }

    public static void onRequestError(ChatFragment fragment, String message, int code, String detail) {
        onCallError(fragment, message, code, detail);
    }

    public static void onRespondedMessageCancel(ChatFragment fragment, Message.RespondedMessage message, String text, DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.hideEditReplyLayout();
    }

    /** Sends the text as a reply to the message. */
    public static void onRespondedMessageConfirm(ChatFragment fragment, Message.RespondedMessage message, String text, DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.chatViewModel.getReplyMessageUId().setValue(message.getUniqueID());
        fragment.sendMessage(text);
    }

    public static void onTextDialogCancelled(ChatFragment fragment, String text, DialogInterface dialog) {
        fragment.currentDialog = null;
    }

    /** Reads the chat again from the store and redraws the screen for it. */
    public static void refreshChatState(ChatFragment fragment) {
        SalesIQChat chat = ChatFragmentChatLoadersKt.loadChatOrFragmentChat(fragment);
        if (chat != null) fragment.setChat(chat);
        fragment.handleChat();
    }

    public static void updateChatState(ChatFragment fragment) {
        fragment.setTitle();
        fragment.handleBottomView();
    }
}
