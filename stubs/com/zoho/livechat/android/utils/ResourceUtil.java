// Stand-in for the chat SDK's resource helper (not served).
package com.zoho.livechat.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ResourceUtil {
    private ResourceUtil() {
    }

    /** The theme's accent colour (colorAccent), or a plain blue without a theme. */
    public static int fetchAccentColor(Context context) {
        if (context == null) return Color.rgb(0x1e, 0x88, 0xe5);
        int attr = context.getResources().getIdentifier("colorAccent", "attr", context.getPackageName());
        int color = attr == 0 ? Color.TRANSPARENT : getColorAttribute(context, attr);
        return color == Color.TRANSPARENT ? Color.rgb(0x1e, 0x88, 0xe5) : color;
    }

    public static int getColorAttribute(Context context, int attr) {
        if (context == null) return Color.TRANSPARENT;
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) return Color.TRANSPARENT;
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** GradientDrawable.OVAL gives an oval, anything else a rectangle, filled with the colour. */
    public static Drawable getBackgroundShape(int shape, int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape == GradientDrawable.OVAL ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        d.setColor(color);
        return d;
    }
}
