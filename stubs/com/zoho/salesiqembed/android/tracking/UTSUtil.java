// Stand-in for the Zoho SalesIQ SDK core (not served here): only the members the app's code calls.
package com.zoho.salesiqembed.android.tracking;

import com.zoho.livechat.android.modules.conversations.data.local.WaitingChatDetails;

/** Tracking (UTS) helpers. */
public final class UTSUtil {
    private static volatile WaitingChatDetails openedChat;

    private UTSUtil() {
    }

    /** Records whether the chat screen of a waiting triggered chat is open. */
    public static void setChatUIOpened(WaitingChatDetails details, boolean opened) {
        openedChat = opened ? details : null;
    }

    /** The waiting triggered chat whose screen is open, or null. */
    public static WaitingChatDetails openedChat() {
        return openedChat;
    }
}
