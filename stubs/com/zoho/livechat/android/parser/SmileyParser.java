// Stand-in for the chat SDK's smiley parser (not served): text smileys become emoji.
package com.zoho.livechat.android.parser;

import android.text.SpannableStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SmileyParser {
    private static final SmileyParser INSTANCE = new SmileyParser();
    private final Map<String, String> smileys = new LinkedHashMap<>();

    private SmileyParser() {
        smileys.put(":-)", "\uD83D\uDE42");
        smileys.put(":)", "\uD83D\uDE42");
        smileys.put(":-(", "\uD83D\uDE41");
        smileys.put(":(", "\uD83D\uDE41");
        smileys.put(":D", "\uD83D\uDE03");
        smileys.put(";)", "\uD83D\uDE09");
        smileys.put(":P", "\uD83D\uDE1B");
        smileys.put("<3", "\u2764\uFE0F");
    }

    public static SmileyParser getInstance() {
        return INSTANCE;
    }

    /** Replaces each text smiley in the builder by its emoji; textSize is kept by the emoji font. */
    public void addSmileySpansAsSpannableStringBuilder(SpannableStringBuilder builder, float textSize) {
        for (Map.Entry<String, String> e : smileys.entrySet()) {
            int at = builder.toString().indexOf(e.getKey());
            while (at >= 0) {
                builder.replace(at, at + e.getKey().length(), e.getValue());
                at = builder.toString().indexOf(e.getKey(), at + e.getValue().length());
            }
        }
    }
}
