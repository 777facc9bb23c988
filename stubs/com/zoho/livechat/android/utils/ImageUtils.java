// Stand-in for the chat SDK's file and image helper (not served): the chat's cache files.
package com.zoho.livechat.android.utils;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.zoho.livechat.android.modules.messages.domain.entities.Message;
import com.zoho.livechat.android.provider.MobilistenInitProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageUtils {
    /** Longest side of a picture sent from the camera. */
    public static final int MAX_IMAGE_SIDE = 1600;

    private ImageUtils() {
    }

    /** The chat's folder in the app's cache. */
    public static File getCacheDirectory() {
        Application app = MobilistenInitProvider.application();
        File dir = new File(app != null ? app.getCacheDir() : new File(System.getProperty("java.io.tmpdir")), "salesiq");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** The cache name of a file: its time, then its name ("1700000000000_photo.jpg"). */
    public static String getFileName(String fileName, long time) {
        String name = fileName == null || fileName.isEmpty() ? "file" : fileName.replace('/', '_');
        return time + "_" + name;
    }

    public static File getFileFromDisk(String fileName) {
        if (fileName == null) return null;
        File f = new File(getCacheDirectory(), fileName);
        return f.exists() ? f : null;
    }

    /** The display name of a content or file uri. */
    public static String getFileNameFromUri(Uri uri) {
        if (uri == null) return null;
        Application app = MobilistenInitProvider.application();
        if (app != null && "content".equals(uri.getScheme())) {
            try (Cursor c = app.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && !c.isNull(0)) return c.getString(0);
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }
        return uri.getLastPathSegment();
    }

    /** Copies the stream into the cache under the name; null when it cannot be written. */
    public static File writeFileToCacheDirectory(InputStream stream, String fileName) {
        if (stream == null) return null;
        File out = new File(getCacheDirectory(), fileName);
        try (InputStream in = stream; OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out;
        } catch (IOException e) {
            LiveChatUtil.log(e);
            out.delete();
            return null;
        }
    }

    /**
     * A copy of the picture under the name, scaled down so that its longer side is at most
     * {@link #MAX_IMAGE_SIDE}; a file that is not a picture is copied as it is.
     */
    public static File checkImageDimension(File imageFile, String fileName) {
        if (imageFile == null || !imageFile.exists()) return null;
        File out = new File(getCacheDirectory(), fileName);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        try {
            if (longer > MAX_IMAGE_SIDE) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                if (bitmap != null) {
                    float scale = MAX_IMAGE_SIDE / (float) longer;
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                            Math.round(bitmap.getHeight() * scale), true);
                    try (OutputStream os = new FileOutputStream(out)) {
                        scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    }
                    return out;
                }
            }
            if (!out.getAbsolutePath().equals(imageFile.getAbsolutePath())) {
                try (InputStream in = new java.io.FileInputStream(imageFile)) {
                    return writeFileToCacheDirectory(in, fileName);
                }
            }
            return out;
        } catch (IOException e) {
            LiveChatUtil.log(e);
            return null;
        }
    }

    public static Message.Attachment.Dimension getDimensions(int width, int height) {
        if (width <= 0 || height <= 0) return null;
        return new Message.Attachment.Dimension(width, height);
    }
}
