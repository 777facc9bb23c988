// Stand-in for the Zoho SalesIQ SDK core (not served here): only the members the app's code calls.
package com.zoho.livechat.android.modules.messages.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.parser.SmileyParser;
import com.zoho.livechat.android.ui.adapters.viewholder.MessageWidgetBotFileUploadViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesBaseViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetSliderViewHolder;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.MarkDownUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat message list adapter: one row per message, built in code. Rows: text and files (with
 * the quoted message of a reply), info lines, feedback and log requests (with a button), choices
 * of a selection, the bot's file upload card and the slider widget.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesBaseViewHolder> {
    static final int TYPE_MESSAGE = 0;
    static final int TYPE_INFO = 1;
    static final int TYPE_BOT_FILE_UPLOAD = 2;
    static final int TYPE_SLIDER = 3;

    private final List<Message> items = new ArrayList<>();
    private final MessagesItemClickListener listener;
    private final MessagesWidgetListener widgetListener;
    private SalesIQChat salesIQChat;
    private int highlightedPosition = RecyclerView.NO_POSITION;

    public MessagesAdapter(MessagesItemClickListener listener, MessagesWidgetListener widgetListener) {
        this.listener = listener;
        this.widgetListener = widgetListener;
    }

    public void setSalesIQChat(SalesIQChat salesIQChat) {
        this.salesIQChat = salesIQChat;
    }

    public SalesIQChat getSalesIQChat() {
        return salesIQChat;
    }

    /** Shows the list, changing only the rows that differ. */
    public void submit(List<Message> list) {
        List<Message> next = list == null ? new ArrayList<>() : new ArrayList<>(list);
        List<Message> old = new ArrayList<>(items);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int o, int n) {
                return old.get(o).getId().equals(next.get(n).getId());
            }

            @Override
            public boolean areContentsTheSame(int o, int n) {
                return old.get(o).equals(next.get(n));
            }
        });
        items.clear();
        items.addAll(next);
        diff.dispatchUpdatesTo(this);
    }

    public List<Message> getMessages() {
        return new ArrayList<>(items);
    }

    public Message getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** The row of the message with this server id or local id, or -1. */
    public int positionOf(String id) {
        if (id == null) return RecyclerView.NO_POSITION;
        for (int i = 0; i < items.size(); i++) {
            Message m = items.get(i);
            if (id.equals(m.getUniqueID()) || id.equals(m.getId())) return i;
        }
        return RecyclerView.NO_POSITION;
    }

    /** Marks one row until the next call (-1 for none). */
    public void highlight(int position) {
        int before = highlightedPosition;
        highlightedPosition = position;
        if (before != RecyclerView.NO_POSITION) notifyItemChanged(before);
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position);
    }

    public int getHighlightedPosition() {
        return highlightedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Message.Type type = items.get(position).getType();
        if (type == Message.Type.InfoMessage) return TYPE_INFO;
        if (type == Message.Type.WidgetBotFileUpload) return TYPE_BOT_FILE_UPLOAD;
        if (type == Message.Type.WidgetSelection && items.get(position).getMeta() != null
                && items.get(position).getMeta().getSuggestions() != null
                && items.get(position).getMeta().getSuggestions().size() == 2
                && isNumber(items.get(position).getMeta().getSuggestions().get(0))
                && isNumber(items.get(position).getMeta().getSuggestions().get(1))) return TYPE_SLIDER;
        return TYPE_MESSAGE;
    }

    private static boolean isNumber(String s) {
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @NonNull
    @Override
    public MessagesBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = row(parent, viewType == TYPE_INFO);
        ViewGroup bubble = row.findViewWithTag("siq_message_bubble");
        if (viewType == TYPE_BOT_FILE_UPLOAD) {
            View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_message_bot_file_upload, bubble, false);
            bubble.addView(card);
            return new MessageWidgetBotFileUploadViewHolder(row, bubble, listener);
        }
        if (viewType == TYPE_SLIDER) {
            return new MessagesWidgetSliderViewHolder(row, listener, widgetListener);
        }
        return new MessagesBaseViewHolder(row, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull MessagesBaseViewHolder holder, int position) {
        Message message = items.get(position);
        holder.render(salesIQChat, message);
        holder.itemView.setBackgroundColor(position == highlightedPosition ? Color.argb(40, 0x1e, 0x88, 0xe5) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && message.getStatus() == Message.Status.Failure) listener.onFailedMessageClick(message);
        });
        bindAction(holder, message);
        bindOptions(holder, message);
    }

    private void bindAction(MessagesBaseViewHolder holder, Message message) {
        TextView action = holder.actionView;
        if (action == null) return;
        String label = null;
        View.OnClickListener click = null;
        if (message.getType() == Message.Type.Feedback) {
            label = message.getAttachment() != null && message.getAttachment().getRating() != null
                    ? "Rated " + message.getAttachment().getRating() + " - change" : "Rate this chat";
            click = v -> {
                if (listener != null) listener.onRatingIconClick(message);
            };
        } else if (message.getType() == Message.Type.RequestLog) {
            label = "Send logs";
            click = v -> {
                if (listener != null) listener.onRequestLogClick(message);
            };
        } else if (message.isFromVisitor() && message.getStatus() == Message.Status.Uploading) {
            label = action.getContext().getString(R.string.livechat_messages_cancel_upload);
            click = v -> {
                if (listener != null) listener.onCancelTransferClick(message);
            };
        }
        action.setVisibility(label == null ? View.GONE : View.VISIBLE);
        action.setText(label);
        action.setOnClickListener(click);
    }

    private void bindOptions(MessagesBaseViewHolder holder, Message message) {
        LinearLayout options = holder.itemView.findViewWithTag("siq_message_options");
        if (options == null) return;
        options.removeAllViews();
        List<String> choices = message.getType() == Message.Type.WidgetSelection && message.getMeta() != null
                ? message.getMeta().getSuggestions() : null;
        boolean show = choices != null && !choices.isEmpty() && message.isLastMessage() && holder.getItemViewType() == TYPE_MESSAGE;
        ((View) options.getParent()).setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) return;
        for (String choice : choices) {
            TextView chip = new TextView(options.getContext());
            chip.setText(choice);
            chip.setTag("siq_option_" + choice);
            chip.setTextColor(Color.rgb(0x1e, 0x88, 0xe5));
            int pad = dp(options, 8);
            chip.setPadding(pad, pad / 2, pad, pad / 2);
            chip.setOnClickListener(v -> {
                if (listener != null) listener.onOptionSelected(message, choice);
            });
            options.addView(chip);
        }
    }

    private static int dp(View view, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics()));
    }

    /** A row: sender, a bubble with the quoted message, picture, text and action, then the time. */
    private static LinearLayout row(ViewGroup parent, boolean info) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(parent, 8);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView sender = new TextView(parent.getContext());
        sender.setTag("siq_message_sender");
        sender.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        row.addView(sender);
        LinearLayout bubble = new LinearLayout(parent.getContext());
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setTag("siq_message_bubble");
        bubble.setPadding(pad, pad, pad, pad);
        TextView replied = new TextView(parent.getContext());
        replied.setTag("siq_message_replied");
        replied.setTextColor(Color.DKGRAY);
        replied.setMaxLines(2);
        bubble.addView(replied);
        ImageView image = new ImageView(parent.getContext());
        image.setTag("siq_message_image");
        image.setAdjustViewBounds(true);
        image.setMaxHeight(dp(parent, 200));
        bubble.addView(image, new LinearLayout.LayoutParams(dp(parent, 200), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(parent.getContext());
        text.setTag("siq_message_text");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, info ? 13 : 16);
        text.setTextColor(info ? Color.GRAY : Color.rgb(0x21, 0x21, 0x21));
        if (info) text.setGravity(Gravity.CENTER);
        bubble.addView(text);
        TextView action = new TextView(parent.getContext());
        action.setTag("siq_message_action");
        action.setTextColor(Color.rgb(0x1e, 0x88, 0xe5));
        action.setPadding(0, pad, 0, 0);
        action.setVisibility(View.GONE);
        bubble.addView(action);
        row.addView(bubble, new LinearLayout.LayoutParams(info ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        HorizontalScrollView optionsScroll = new HorizontalScrollView(parent.getContext());
        LinearLayout options = new LinearLayout(parent.getContext());
        options.setOrientation(LinearLayout.HORIZONTAL);
        options.setTag("siq_message_options");
        optionsScroll.addView(options);
        optionsScroll.setVisibility(View.GONE);
        row.addView(optionsScroll);
        TextView time = new TextView(parent.getContext());
        time.setTag("siq_message_time");
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        row.addView(time);
        return row;
    }

    /** The message's text without markdown marks, smileys as emoji, links clickable. */
    public static void setFormattedTextToTextView(TextView textView, String text, Message message, boolean isLeft) {
        if (textView == null) return;
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : MarkDownUtil.removeMarkdownForNotification(text));
        SmileyParser.getInstance().addSmileySpansAsSpannableStringBuilder(builder, textView.getTextSize());
        textView.setText(builder);
        Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
    }

    /** Opens a link of a message in the matching app; false when no app takes it. */
    public static boolean openLink(TextView textView, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            textView.getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
