// Stand-in for the chat SDK's base message row (not served): the views every row has, found by
// their tags ("siq_message_text", "siq_message_sender", ...), and how a message fills them.
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.image.MobilistenImageUtil;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.modules.messages.ui.MessagesAdapter;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.salesiqembed.ktx.LongExtensionsKt;

public class MessagesBaseViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup innerViewGroup;
    public Message message;
    public TextView textMessageView;
    public TextView senderView;
    public TextView timeView;
    public TextView repliedView;
    public ImageView imageView;
    public TextView actionView;
    public boolean isLeft;
    protected final MessagesItemClickListener listener;

    public MessagesBaseViewHolder(View view, MessagesItemClickListener listener) {
        super(view);
        this.listener = listener;
        innerViewGroup = view.findViewWithTag("siq_message_bubble");
        textMessageView = view.findViewWithTag("siq_message_text");
        senderView = view.findViewWithTag("siq_message_sender");
        timeView = view.findViewWithTag("siq_message_time");
        repliedView = view.findViewWithTag("siq_message_replied");
        imageView = view.findViewWithTag("siq_message_image");
        actionView = view.findViewWithTag("siq_message_action");
        view.setOnLongClickListener(v -> {
            if (this.listener != null && message != null) this.listener.onMessageLongClick(message);
            return true;
        });
        if (repliedView != null) {
            repliedView.setOnClickListener(v -> {
                if (this.listener != null && message != null) this.listener.onRepliedMessageClick(message);
            });
        }
        if (imageView != null) {
            imageView.setOnClickListener(v -> {
                if (this.listener != null && message != null) this.listener.onImageClick(message);
            });
        }
    }

    /** 10 dp in pixels, for corner radii. */
    public float get_10DpInPixelsFloat() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, itemView.getResources().getDisplayMetrics());
    }

    /** Fills the common views: side, sender, quoted message, text, picture and time with status. */
    public void render(SalesIQChat chat, Message message) {
        this.message = message;
        isLeft = !message.isFromVisitor();
        if (itemView instanceof LinearLayout) {
            ((LinearLayout) itemView).setGravity(isLeft ? Gravity.START : Gravity.END);
        }
        if (innerViewGroup != null) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(get_10DpInPixelsFloat());
            bubble.setColor(message.getType() == Message.Type.InfoMessage ? Color.TRANSPARENT
                    : isLeft ? Color.rgb(0xf1, 0xf3, 0xf4) : Color.rgb(0xd2, 0xe3, 0xfc));
            innerViewGroup.setBackground(bubble);
        }
        if (senderView != null) {
            String name = isLeft ? message.getSenderName() : null;
            senderView.setVisibility(name == null || name.isEmpty() ? View.GONE : View.VISIBLE);
            senderView.setText(name);
        }
        if (repliedView != null) {
            Message.RespondedMessage replied = message.getRespondedMessage();
            repliedView.setVisibility(replied == null ? View.GONE : View.VISIBLE);
            if (replied != null) {
                String who = replied.getSenderName() == null ? "" : replied.getSenderName() + ": ";
                repliedView.setText(who + (replied.getContent() == null ? "" : replied.getContent()));
            }
        }
        if (textMessageView != null) {
            String text = message.getContent();
            Message.Attachment attachment = message.getAttachment();
            if (message.getType().isAttachment() && attachment != null) {
                String name = attachment.getFileName() == null ? "file" : attachment.getFileName();
                text = text == null || text.isEmpty() ? "\uD83D\uDCCE " + name : text;
            }
            MessagesAdapter.setFormattedTextToTextView(textMessageView, text, message, isLeft);
            textMessageView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (imageView != null) {
            Message.Attachment attachment = message.getAttachment();
            String path = null;
            if (message.getType() == Message.Type.Image && attachment != null) {
                path = attachment.getLocalPath() != null && new java.io.File(attachment.getLocalPath()).exists()
                        ? attachment.getLocalPath() : attachment.getUrl();
            }
            imageView.setVisibility(path == null ? View.GONE : View.VISIBLE);
            if (path != null) MobilistenImageUtil.loadImage(imageView, path, 10f);
        }
        if (timeView != null) {
            String time = LongExtensionsKt.formattedTime(message.getSortTime());
            String status = message.isFromVisitor() ? statusText(message.getStatus()) : "";
            timeView.setText((message.isEdited() ? "edited · " : "") + time + status);
            timeView.setTextColor(message.getStatus() == Message.Status.Failure ? Color.rgb(0xe5, 0x39, 0x35) : Color.GRAY);
        }
    }

    private static String statusText(Message.Status status) {
        switch (status) {
            case Sending:
                return " · sending";
            case Uploading:
                return " · uploading";
            case Failure:
                return " · not sent, tap to retry";
            default:
                return " · sent";
        }
    }
}
