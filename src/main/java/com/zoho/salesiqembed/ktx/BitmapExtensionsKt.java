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

import kotlin.Unit;

public final class BitmapExtensionsKt {

    /**
     * Returns null when the application context is not available. The int radius is widened to
     * float and clamped later.
     */
    public static final Bitmap applyBlur(Bitmap $this$applyBlur, int radius) {
        Application application = MobilistenInitProvider.Companion.application();
        return application != null ? renderScriptBlur($this$applyBlur, application, radius) : null;
    }

    public static final Base64String asBase64String(String str) {
        return new Base64String(str);
    }

    /**
     * Null gives null. Otherwise the blur works on a copy, so the source bitmap is never changed.
     */
    private static final Bitmap renderScriptBlur(Bitmap $this$renderScriptBlur, Context context, float radius) {
        if ($this$renderScriptBlur == null) {
            return null;
        }
        // U8_4 needs 4 bytes per pixel, which ARGB_8888 provides. The copy is mutable so copyTo
        // can write the result back into it.
        Bitmap bitmap = $this$renderScriptBlur.copy(Bitmap.Config.ARGB_8888, true);

        RenderScript rs = RenderScript.create(context);
        // The blur accepts radii only up to 25. For example, 40 becomes 25 and 0 becomes 1.
        if (radius < 1.0f) {
            radius = 1.0f;
        } else if (radius > 25.0f) {
            radius = 25.0f;
        }
        Allocation allocationIn = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        // Same type as the input, so the output fits the bitmap exactly on copyTo.
        Allocation allocationOut = Allocation.createTyped(rs, allocationIn.getType());

        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(allocationIn);
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.forEach(allocationOut);

        if (allocationOut != null) {
            allocationOut.copyTo(bitmap);
        }
        if (rs != null) {
            rs.destroy();
        }
        allocationIn.destroy();
        allocationOut.destroy();
        return bitmap;
    }

    /**
     * JPEG at quality 100 drops any transparency. DEFAULT encoding inserts line breaks, which
     * DEFAULT decoding in toBitmap accepts.
     */
    public static final Base64String toBase64String(Bitmap $this$toBase64String) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        $this$toBase64String.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArrayImage = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        return encodedImage != null ? asBase64String(encodedImage) : null;
    }

    /**
     * First tries standard Base64. If that throws or decodes to no bitmap, it retries with the
     * URL-safe alphabet.
     */
    public static final Bitmap toBitmap(Base64String $this$toBitmap) {
        Bitmap it = null;
        try {
            byte[] decode = Base64.decode($this$toBitmap.getValue(), Base64.DEFAULT);
            it = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable it2) {
            // suppress it2
        }
        if (it != null) {
            return it;
        }
        // This second attempt is unguarded, so malformed input here throws
        // IllegalArgumentException to the caller.
        byte[] decode2 = Base64.decode($this$toBitmap.getValue(), Base64.URL_SAFE);
        int defaultValue = KotlinExtensionsKt.orZero(decode2 != null ? Integer.valueOf(decode2.length) : null);
        return BitmapFactory.decodeByteArray(decode2, 0, defaultValue);
    }
}
