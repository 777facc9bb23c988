// Stand-in for the chat SDK's slider widget row (not served): the bot asks for a number between
// the two values of its choices; the visitor picks one and sends it.
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.modules.messages.ui.bottomsheets.MessageBottomSheetClickListener;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;

import java.util.List;

public class MessagesWidgetSliderViewHolder extends MessagesBaseViewHolder {
    public final SeekBar slider;
    public final TextView valueText;
    public final TextView sendButton;
    private int min;

    public MessagesWidgetSliderViewHolder(View view, MessagesItemClickListener listener, MessagesWidgetListener widgetListener) {
        super(view, listener);
        LinearLayout box = new LinearLayout(view.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        slider = new SeekBar(view.getContext());
        slider.setTag("siq_slider");
        valueText = new TextView(view.getContext());
        valueText.setTag("siq_slider_value");
        sendButton = new TextView(view.getContext());
        sendButton.setText("Send");
        sendButton.setTag("siq_slider_send");
        box.addView(slider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(valueText);
        box.addView(sendButton);
        innerViewGroup.addView(box, new LinearLayout.LayoutParams(dp(view, 220), ViewGroup.LayoutParams.WRAP_CONTENT));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueText.setText(String.valueOf(getValue()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        sendButton.setOnClickListener(new MessageBottomSheetClickListener(this, widgetListener, Message.Type.WidgetSelection, 2));
    }

    private static int dp(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    /** The chosen number. */
    public int getValue() {
        return min + slider.getProgress();
    }

    @Override
    public void render(SalesIQChat chat, Message message) {
        super.render(chat, message);
        List<String> range = message.getMeta() != null ? message.getMeta().getSuggestions() : null;
        int from = range != null && range.size() == 2 ? Math.round(Float.parseFloat(range.get(0))) : 0;
        int to = range != null && range.size() == 2 ? Math.round(Float.parseFloat(range.get(1))) : 10;
        min = Math.min(from, to);
        slider.setMax(Math.abs(to - from));
        valueText.setText(String.valueOf(getValue()));
        boolean open = message.isLastMessage();
        slider.setEnabled(open);
        sendButton.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    /** The send button of the slider: the chosen number goes to the widget listener. */
    public static void onSliderViewClick(MessagesWidgetSliderViewHolder holder, MessagesWidgetListener listener, Message.Type type, View view) {
        if (listener != null && holder.message != null) {
            listener.onWidgetValueSelected(holder.message, type, String.valueOf(holder.getValue()));
        }
    }
}
