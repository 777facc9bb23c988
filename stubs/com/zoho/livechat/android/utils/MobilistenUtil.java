// Stand-in for the chat SDK's general helper (not served).
package com.zoho.livechat.android.utils;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zoho.livechat.android.provider.MobilistenInitProvider;

public final class MobilistenUtil {
    private MobilistenUtil() {
    }

    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /** Shows the text on the main thread. */
    public static void showToast(String text, int duration) {
        Application app = MobilistenInitProvider.application();
        if (app == null || text == null) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, duration).show());
    }

    public static final class File {
        private File() {
        }

        /** The MIME type of a content uri, else the one of its file extension, else null. */
        public static String getMimeType(Uri uri) {
            if (uri == null) return null;
            Application app = MobilistenInitProvider.application();
            if (app != null && "content".equals(uri.getScheme())) {
                String type = app.getContentResolver().getType(uri);
                if (type != null) return type;
            }
            String name = uri.getLastPathSegment();
            if (name == null) name = uri.toString();
            int dot = name.lastIndexOf('.');
            if (dot < 0) return null;
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        }
    }
}
