// Stand-in for the chat SDK's in-memory cache (not served).
package com.zoho.livechat.android.utils;

import android.net.Uri;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;

public final class SalesIQCache {
    /** Where the camera writes the picture being taken. */
    public static Uri cameraimageuri;

    private static volatile Message currentSalesIQFormMessage;

    private SalesIQCache() {
    }

    /** The pre-chat form question waiting for the visitor's answer, or null. */
    public static Message getCurrentSalesIQFormMessage() {
        return currentSalesIQFormMessage;
    }

    public static void setCurrentSalesIQFormMessage(Message message) {
        currentSalesIQFormMessage = message;
    }
}
