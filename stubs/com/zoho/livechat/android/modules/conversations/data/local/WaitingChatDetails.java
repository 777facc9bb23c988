// Stand-in for the Zoho SalesIQ SDK core (not served here): only the members the app's code calls.
package com.zoho.livechat.android.modules.conversations.data.local;

/** A chat started by a tracking trigger that waits for the chat screen. */
public final class WaitingChatDetails {
    public final String chatId;
    /** The bot whose trigger the chat waits for, its name, and whether the trigger is intelligent. */
    public final String botId;
    public final String botName;
    public final boolean isIntelligentTrigger;

    public WaitingChatDetails(String chatId) {
        this.chatId = chatId;
        this.botId = null;
        this.botName = null;
        this.isIntelligentTrigger = false;
    }

    public WaitingChatDetails(String botId, String botName, boolean isIntelligentTrigger) {
        this.chatId = null;
        this.botId = botId;
        this.botName = botName;
        this.isIntelligentTrigger = isIntelligentTrigger;
    }

    @Override
    public String toString() {
        return "WaitingChatDetails{chatId=" + chatId + ", botId=" + botId + ", botName=" + botName + "}";
    }
}
