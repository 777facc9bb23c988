/*
 * Builds the display text for a message in the edit or reply views. It picks the first available
 * text field, strips markdown from it, and adds emoji spans when the message enables them.
 */
package com.zoho.livechat.android.modules.messages.domain.entities;

import android.text.SpannableStringBuilder;

import com.zoho.livechat.android.parser.SmileyParser;
import com.zoho.livechat.android.utils.MarkDownUtil;

import java.util.List;

public final class MessageKt {
    /**
     * The fallback order is content if non-empty, then comment, then attachment file name, then
     * display-card description. For example, empty content and a null comment with an attachment
     * named a.pdf yields a.pdf.
     */
    public static final SpannableStringBuilder getTextForEditRepliedMessageView(Message message, float textSize){
        String text = message.getContent();
        // An empty content string is treated like null so that the fallbacks apply, whereas a
        // comment is used even when it is empty.
        if (text == null || text.isEmpty()){
            text = null;
        }
        if (text == null){
            text = message.getComment();
            if (text == null){
                Message.Attachment attachment = message.getAttachment();
                text = attachment != null ? attachment.getFileName() : null;
                if (text == null){
                    Message.Meta meta = message.getMeta();
                    Message.Meta.DisplayCard displayCard = meta != null ? meta.getDisplayCard() : null;
                    text = displayCard != null ? displayCard.getDescription() : null;
                }
            }
        }
        text = MarkDownUtil.removeMarkdownForNotification(text);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        List<Message.Markdown> markdown = message.getMarkdowns();
        // Emoji spans are added only when the markdown list is present and contains Emojis; they
        // are sized by the given textSize.
        if (markdown != null && markdown.contains(Message.Markdown.Emojis)) {
            SmileyParser.getInstance().addSmileySpansAsSpannableStringBuilder(spannableStringBuilder, textSize);
        }
        return spannableStringBuilder;
    }
}
