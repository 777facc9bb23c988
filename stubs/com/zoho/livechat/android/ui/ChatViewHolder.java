// Stand-in for the chat SDK's chat screen views (not served): the screen is built in code, so it
// needs no layout of its own.
package com.zoho.livechat.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * From top to bottom: toolbar, banners (no internet, queue, timer, connected to), the message list,
 * the reply or edit bar, the reopen bar and the input row (attach, text, voice note, send). Views carry tags
 * ("siq_send", "siq_input", ...) so that tests and helpers can find them.
 */
public class ChatViewHolder {
    public final LinearLayout parentLayout;
    public final Toolbar toolbar;
    public final TextView noInternetLayout;
    public final LinearLayout queueParent;
    public final TextView queueText;
    public final LinearLayout timerLayout;
    public final TextView timerText;
    public final TextView bannerText;
    public final RecyclerView chatRecyclerView;
    public final ConstraintLayout layoutEditOrReply;
    public final TextView replyTitle;
    public final TextView replyText;
    public final ImageView replyImage;
    public final ImageButton replyCloseButton;
    public final LinearLayout reopenGroup;
    public final TextView reopenChatButtonText;
    public final LinearLayout inputParentLayout;
    public final ImageButton attachButton;
    public final EditText msgEditText;
    public final ImageButton voiceButton;
    public final ImageButton sendButton;
    public final FrameLayout overlayParent;

    public ChatViewHolder(Context context) {
        parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setBackgroundColor(Color.WHITE);
        parentLayout.setTag("siq_chat_parent");

        toolbar = new Toolbar(context);
        toolbar.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setTag("siq_toolbar");
        parentLayout.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 56)));

        noInternetLayout = banner(context, Color.rgb(0xe5, 0x39, 0x35));
        noInternetLayout.setText("No internet connection");
        noInternetLayout.setTag("siq_no_internet");
        parentLayout.addView(noInternetLayout);

        queueParent = row(context);
        queueText = text(context, 14);
        queueParent.addView(queueText);
        queueParent.setTag("siq_queue");
        parentLayout.addView(queueParent);

        timerLayout = row(context);
        timerText = text(context, 14);
        timerLayout.addView(timerText);
        timerLayout.setTag("siq_timer");
        parentLayout.addView(timerLayout);

        bannerText = banner(context, Color.rgb(0x43, 0xa0, 0x47));
        bannerText.setTag("siq_banner");
        parentLayout.addView(bannerText);

        overlayParent = new FrameLayout(context);
        chatRecyclerView = new RecyclerView(context);
        chatRecyclerView.setTag("siq_messages");
        chatRecyclerView.setClipToPadding(false);
        chatRecyclerView.setPadding(0, dp(context, 8), 0, dp(context, 8));
        overlayParent.addView(chatRecyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parentLayout.addView(overlayParent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        layoutEditOrReply = new ConstraintLayout(context);
        layoutEditOrReply.setBackgroundColor(Color.rgb(0xf1, 0xf3, 0xf4));
        layoutEditOrReply.setVisibility(View.GONE);
        layoutEditOrReply.setTag("siq_reply_layout");
        LinearLayout replyColumn = new LinearLayout(context);
        replyColumn.setOrientation(LinearLayout.VERTICAL);
        replyColumn.setId(View.generateViewId());
        replyTitle = text(context, 12);
        replyTitle.setTag("siq_reply_title");
        replyText = text(context, 14);
        replyText.setTag("siq_reply_text");
        replyText.setMaxLines(2);
        replyColumn.addView(replyTitle);
        replyColumn.addView(replyText);
        replyImage = new ImageView(context);
        replyImage.setId(View.generateViewId());
        replyImage.setVisibility(View.GONE);
        replyCloseButton = new ImageButton(context);
        replyCloseButton.setId(View.generateViewId());
        replyCloseButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        replyCloseButton.setBackgroundColor(Color.TRANSPARENT);
        replyCloseButton.setTag("siq_reply_close");
        ConstraintLayout.LayoutParams colParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        colParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        colParams.endToStart = replyImage.getId();
        colParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        colParams.setMargins(dp(context, 12), dp(context, 6), dp(context, 6), dp(context, 6));
        layoutEditOrReply.addView(replyColumn, colParams);
        ConstraintLayout.LayoutParams imgParams = new ConstraintLayout.LayoutParams(dp(context, 40), dp(context, 40));
        imgParams.endToStart = replyCloseButton.getId();
        imgParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutEditOrReply.addView(replyImage, imgParams);
        ConstraintLayout.LayoutParams closeParams = new ConstraintLayout.LayoutParams(dp(context, 40), dp(context, 40));
        closeParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        closeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutEditOrReply.addView(replyCloseButton, closeParams);
        parentLayout.addView(layoutEditOrReply, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        reopenGroup = row(context);
        reopenGroup.setGravity(Gravity.CENTER);
        reopenChatButtonText = text(context, 16);
        reopenChatButtonText.setText("Reopen chat");
        reopenChatButtonText.setTextColor(Color.rgb(0x1e, 0x88, 0xe5));
        reopenChatButtonText.setTag("siq_reopen");
        reopenGroup.addView(reopenChatButtonText);
        parentLayout.addView(reopenGroup);

        inputParentLayout = new LinearLayout(context);
        inputParentLayout.setOrientation(LinearLayout.HORIZONTAL);
        inputParentLayout.setGravity(Gravity.CENTER_VERTICAL);
        inputParentLayout.setPadding(dp(context, 4), dp(context, 4), dp(context, 4), dp(context, 4));
        inputParentLayout.setTag("siq_input_row");
        attachButton = new ImageButton(context);
        attachButton.setImageResource(android.R.drawable.ic_input_add);
        attachButton.setBackgroundColor(Color.TRANSPARENT);
        attachButton.setContentDescription("Attach");
        attachButton.setTag("siq_attach");
        inputParentLayout.addView(attachButton, new LinearLayout.LayoutParams(dp(context, 44), dp(context, 44)));
        msgEditText = new EditText(context);
        msgEditText.setHint("Type a message");
        msgEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        msgEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        msgEditText.setMaxLines(4);
        msgEditText.setTag("siq_input");
        inputParentLayout.addView(msgEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        voiceButton = new ImageButton(context);
        voiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        voiceButton.setBackgroundColor(Color.TRANSPARENT);
        voiceButton.setContentDescription(context.getString(com.zoho.livechat.android.R.string.livechat_messages_voice_note_record));
        voiceButton.setTag("siq_voice");
        voiceButton.setVisibility(View.GONE);
        inputParentLayout.addView(voiceButton, new LinearLayout.LayoutParams(dp(context, 44), dp(context, 44)));
        sendButton = new ImageButton(context);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        sendButton.setBackgroundColor(Color.TRANSPARENT);
        sendButton.setContentDescription("Send");
        sendButton.setTag("siq_send");
        inputParentLayout.addView(sendButton, new LinearLayout.LayoutParams(dp(context, 44), dp(context, 44)));
        parentLayout.addView(inputParentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getnoInternetLayout() {
        return noInternetLayout;
    }

    static int dp(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    private static LinearLayout row(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.HORIZONTAL);
        l.setPadding(dp(context, 12), dp(context, 8), dp(context, 12), dp(context, 8));
        l.setBackgroundColor(Color.rgb(0xff, 0xf8, 0xe1));
        l.setVisibility(View.GONE);
        return l;
    }

    private static TextView text(Context context, int sp) {
        TextView t = new TextView(context);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        return t;
    }

    private static TextView banner(Context context, int color) {
        TextView t = text(context, 13);
        t.setTextColor(Color.WHITE);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        t.setBackground(bg);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(context, 8), dp(context, 4), dp(context, 8), dp(context, 4));
        t.setVisibility(View.GONE);
        return t;
    }
}
