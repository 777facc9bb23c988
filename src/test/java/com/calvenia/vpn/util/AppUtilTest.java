/*
 * Checks two AppUtil helpers under the app host: formatBytes picks the largest unit whose value is
 * at least one, and getInviteCodeFromClipboard reads inviteCode from JSON clipboard text.
 */
package com.calvenia.vpn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import host.AppHostTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppUtilTest extends AppHostTest {

    @Test
    public void formatBytesPicksTheLargestWholeUnit() {
        assertEquals("1023 B", AppUtil.formatBytes(1023));
        assertEquals("1.00 KB", AppUtil.formatBytes(1024));
        // 3 << 19 is 1,572,864 bytes, 1.5 × 1,048,576, hence "1.50 MB".
        assertEquals("1.50 MB", AppUtil.formatBytes(3L << 19));
        // (1 << 30) - 1 is one byte short of a GB, so MB is chosen, and 1023.999… rounds to
        // "1024.00" at two decimals.
        assertEquals("1024.00 MB", AppUtil.formatBytes((1L << 30) - 1));
        assertEquals("2.00 GB", AppUtil.formatBytes(2L << 30));
        assertEquals("1.00 TB", AppUtil.formatBytes(1L << 40));
        assertEquals("1.00 PB", AppUtil.formatBytes(1L << 50));
    }

    @Test
    public void inviteCodeComesFromClipboardJsonOnly() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "{\"inviteCode\":\"AB12\"}"));
        assertEquals("AB12", AppUtil.getInviteCodeFromClipboard());

        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "{\"inviteCode\":\"\"}"));
        // An empty inviteCode gives null, as does text that is not JSON below.
        assertNull(AppUtil.getInviteCodeFromClipboard());
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "{not json"));
        assertNull(AppUtil.getInviteCodeFromClipboard());
    }
}
