/*
 * Converts bitmaps to and from Base64 text and blurs them with the RenderScript blur intrinsic.
 * applyBlur gets the application context from the init provider and hands the work to
 * renderScriptBlur, which blurs a copy. toBase64String and toBitmap are the two directions of the
 * Base64 round trip, and toBitmap tries the default alphabet before the URL-safe one.
 */
package com.zoho.salesiqembed.ktx;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;

import com.zoho.livechat.android.provider.MobilistenInitProvider;

import java.io.ByteArrayOutputStream;

public final class BitmapExtensionsKt {

    public static final Bitmap applyBlur(Bitmap bitmap, int radius) {
        Application application = MobilistenInitProvider.Companion.application();
        // Returns null when no application is available yet, and also when the bitmap is null.
        return application != null ? renderScriptBlur(bitmap, application, radius) : null;
    }

    public static final Base64String asBase64String(String value) {
        return new Base64String(value);
    }

    private static final Bitmap renderScriptBlur(Bitmap source, Context context, float radius) {
        if (source == null) {
            return null;
        }
        // Blurring a mutable ARGB_8888 copy leaves the caller's bitmap unchanged. It also gives
        // the intrinsic the four-byte pixels that Element.U8_4 describes.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);

        RenderScript rs = RenderScript.create(context);
        // The blur intrinsic accepts radii only up to 25, so the radius is clamped to the range 1
        // to 25. For example, 40 becomes 25 and 0 becomes 1.
        if (radius < 1.0f) {
            radius = 1.0f;
        } else if (radius > 25.0f) {
            radius = 25.0f;
        }
        Allocation allocationIn = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation allocationOut = Allocation.createTyped(rs, allocationIn.getType());

        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(allocationIn);
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.forEach(allocationOut);

        if (allocationOut != null) {
            // The output is copied into the bitmap before the RenderScript context and both
            // allocations are destroyed, so this must stay ahead of the destroy calls.
            allocationOut.copyTo(bitmap);
        }
        if (rs != null) {
            rs.destroy();
        }
        allocationIn.destroy();
        allocationOut.destroy();
        return bitmap;
    }

    public static final Base64String toBase64String(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 100 keeps detail but has no alpha channel, so transparency does not
        // survive the round trip.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArrayImage = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        return encodedImage != null ? asBase64String(encodedImage) : null;
    }

    public static final Bitmap toBitmap(Base64String base64String) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(base64String.getValue(), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Throwable ignored) {
            // a failed decode falls through to the URL-safe retry below
        }
        if (bitmap != null) {
            return bitmap;
        }
        // The URL-safe alphabet uses - and _ in place of + and /. An exception thrown by this
        // second decode is not caught and reaches the caller.
        byte[] urlSafeBytes = Base64.decode(base64String.getValue(), Base64.URL_SAFE);
        int length = KotlinExtensionsKt.orZero(urlSafeBytes != null ? Integer.valueOf(urlSafeBytes.length) : null);
        return BitmapFactory.decodeByteArray(urlSafeBytes, 0, length);
    }
}
