/*
 * Formats epoch milliseconds as a clock time and byte counts as short sizes, and upper-cases both
 * results.
 */
package com.zoho.salesiqembed.ktx;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.text.format.Formatter;

import com.zoho.livechat.android.provider.MobilistenInitProvider;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LongExtensionsKt {

    public static final String formattedTime(long timeMillis) {
        ContentResolver contentResolver;
        Context application = MobilistenInitProvider.Companion.application();
        // Reads the system 12/24-hour preference. When there is no application or no stored value,
        // the code treats the preference as 12-hour.
        String timeFormatSetting = (application == null || (contentResolver = application.getContentResolver()) == null) ? null : Settings.System.getString(contentResolver, "time_12_24");
        if (timeFormatSetting == null) {
            timeFormatSetting = "12";
        }
        // Only the exact string 12 selects hh:mm aa, and any other stored value gives 24-hour
        // HH:mm. For example, 13:05 in 12-hour mode yields 01:05 PM.
        String format = timeFormatSetting.equals("12") ? "hh:mm aa" : "HH:mm";
        String language = LiveChatUtil.getLanguage();
        if (!KotlinExtensionsKt.isNotNullAndEmpty(language)) {
            language = null;
        }
        // The configured language picks the locale, otherwise the device default is used. Either
        // way, the time zone is the default one.
        Locale locale = language != null ? new Locale(language) : Locale.getDefault();
        String formatted = new SimpleDateFormat(format, locale).format(timeMillis);
        if (formatted != null) {
            return formatted.toUpperCase(Locale.getDefault());
        }
        return null;
    }

    public static final String toFormattedFileSize(long sizeBytes) {
        String formatShortFileSize = Formatter.formatShortFileSize(MobilistenInitProvider.Companion.application(), sizeBytes);
        // Upper-casing with Locale.ROOT turns a unit such as kB into KB, whatever the device
        // language is.
        return formatShortFileSize.toUpperCase(Locale.ROOT);
    }
}
