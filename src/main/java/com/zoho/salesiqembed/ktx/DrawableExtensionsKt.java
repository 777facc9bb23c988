/*
 * Tints a drawable in place with a solid color and returns that same drawable.
 */
package com.zoho.salesiqembed.ktx;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.zoho.livechat.android.utils.LiveChatUtil;

import kotlin.Unit;

import kotlin.Result.Failure;

public final class DrawableExtensionsKt {

    public static final Drawable changeColor(Drawable drawable, int color) {
        Object result;
        try {
            if (drawable != null) {
                // SRC_IN keeps the drawable's own alpha and replaces the color of every visible
                // pixel with color.
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new Failure(e);
        }
        // Any Throwable from tinting is only logged, and the drawable is still returned, possibly
        // untinted. A null input comes back as null.
        Throwable error = result instanceof Failure ? ((Failure) result).exception : null;
        if (error != null) {
            LiveChatUtil.log(error);
        }
        return drawable;
    }
}
