// Stand-in for the chat SDK's config holder (not served): the chat server's clock.
package com.zoho.livechat.android.config;

public final class LDChatConfig {
    private static volatile long serverTimeOffset;

    private LDChatConfig() {
    }

    /** Records the server's time from one of its answers. */
    public static void setServerTime(long serverTime) {
        if (serverTime > 0) serverTimeOffset = serverTime - System.currentTimeMillis();
    }

    /** Now, on the chat server's clock (epoch millis). */
    public static long getServerTime() {
        return System.currentTimeMillis() + serverTimeOffset;
    }
}
