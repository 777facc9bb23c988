/*
 * Static helpers that use the global application context to format byte counts with localized unit
 * strings, to put plain text on the clipboard, and to pull an invite code out of a JSON payload on
 * the clipboard.
 */
package com.calvenia.vpn.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jsvpn.fast.R;

import core.AppContext;
import reactive.StringFormatter;

public abstract class AppUtil {

    /**
     * Picks the largest power-of-1024 unit the value reaches. For example, 1572864 bytes passes
     * the 1048576 check and is formatted as 1.5 with the MB string. Negative values fall through
     * to the bytes branch.
     */
    public static String formatBytes(long bytes) {
        if (bytes >= 1125899906842624L) {
            return StringFormatter.format(AppContext.getContext().getString(R.string.app_bytes_pb), (double) bytes * 1.0 / 1125899906842624d);
        } else if (bytes >= 1099511627776L) {
            return StringFormatter.format(AppContext.getContext().getString(R.string.app_bytes_tb), (double) bytes * 1.0 / 1099511627776d);
        } else if (bytes >= 1073741824L) {
            return StringFormatter.format(AppContext.getContext().getString(R.string.app_bytes_gb), (double) bytes * 1.0 / 1073741824d);
        } else if (bytes >= 1048576L) {
            return StringFormatter.format(AppContext.getContext().getString(R.string.app_bytes_mb), (double) bytes * 1.0 / 1048576d);
        } else if (bytes >= 1024) {
            return StringFormatter.format(AppContext.getContext().getString(R.string.app_bytes_kb), (double) bytes * 1.0 / 1024d);
        } else {
            return StringFormatter.format(AppContext.getContext().getString(R.string.app_bytes_b), (double) bytes);
        }
    }

    /** Puts text on the clipboard as plain text. */
    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Returns the invite code only when the first clipboard item parses as a ClipboardBean with a
     * non-empty code, and null in every other case.
     */
    public static String getInviteCodeFromClipboard() {
        ClipData clipData = ((ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
            .getPrimaryClip();
        // coerceToText also turns URI or intent items into text, while an empty or absent clip
        // gives null.
        CharSequence text = clipData != null && clipData.getItemCount() > 0 ?
            clipData.getItemAt(0).coerceToText(AppContext.getContext()) : null;
        if (text == null) {
            return null;
        }
        try {
            ClipboardBean clipboardBean = new Gson()
                    .fromJson(text.toString(), ClipboardBean.class);
            // Gson returns null for empty input, so the bean is null-checked before it is read.
            if (clipboardBean != null && !TextUtils.isEmpty(clipboardBean.getInviteCode())) {
                return clipboardBean.getInviteCode();
            }
        } catch (JsonSyntaxException e) {
            // ignore
        }
        return null;
    }

}
