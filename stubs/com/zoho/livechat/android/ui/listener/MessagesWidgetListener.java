// Stand-in for the chat SDK's widget listener (not served): a value chosen in a bot widget.
package com.zoho.livechat.android.ui.listener;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;

public interface MessagesWidgetListener {
    void onWidgetValueSelected(Message message, Message.Type type, String value);
}
