// Stand-in for the chat SDK's markdown helper (not served).
package com.zoho.livechat.android.utils;

public final class MarkDownUtil {
    private MarkDownUtil() {
    }

    /** The text without markdown marks: *bold*, _italic_, ~strike~, `code` and [text](link). */
    public static String removeMarkdownForNotification(String text) {
        if (text == null) return null;
        return text.replaceAll("\\[([^\\]]+)]\\(([^)]+)\\)", "$1")
                .replaceAll("(?<![\\w*])\\*([^*\\n]+)\\*(?![\\w*])", "$1")
                .replaceAll("(?<![\\w_])_([^_\\n]+)_(?![\\w_])", "$1")
                .replaceAll("(?<![\\w~])~([^~\\n]+)~(?![\\w~])", "$1")
                .replaceAll("`([^`\\n]+)`", "$1");
    }
}
