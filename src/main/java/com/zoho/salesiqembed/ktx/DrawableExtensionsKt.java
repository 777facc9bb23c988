package com.zoho.salesiqembed.ktx;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.zoho.livechat.android.utils.LiveChatUtil;

import kotlin.Unit;

import kotlin.Result.Failure;

public final class DrawableExtensionsKt {

    /**
     * Tints in place with SRC_IN, which keeps the drawable's alpha shape and replaces its colour.
     * Null passes through, and exceptions are logged, never thrown.
     */
    public static final Drawable changeColor(Drawable $this$changeColor, int color) {
        Object it;
        try {
            Drawable drawable = $this$changeColor;
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
            it = Unit.INSTANCE;
        } catch (Throwable $this$runCatching$iv) {
            it = new Failure($this$runCatching$iv);
        }
        Throwable it2 = it instanceof Failure ? ((Failure) it).exception : null;
        if (it2 != null) {
            LiveChatUtil.log(it2);
        }
        return $this$changeColor;
    }
}
