// Stand-in for the chat SDK's Kotlin view extensions (com.zoho.salesiqembed.ktx, not served).
package com.zoho.salesiqembed.ktx

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import java.io.File

fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun View?.hide() {
    this?.visibility = View.GONE
}

/** A background of [color] with the given corner radii that ripples on touch. */
fun View.setRippleDrawable(@ColorInt color: Int, radii: FloatArray) {
    val shape = GradientDrawable().apply {
        cornerRadii = radii
        setColor(color)
    }
    val mask = GradientDrawable().apply {
        cornerRadii = radii
        setColor(Color.WHITE)
    }
    background = RippleDrawable(ColorStateList.valueOf(Color.argb(48, 0, 0, 0)), shape, mask)
}

/** The colour the theme gives [attr], or transparent when the theme has none. */
@ColorInt
fun Context.getColorAttribute(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return Color.TRANSPARENT
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/** A copy of the drawable tinted with [color], or null when it cannot be loaded. */
fun Context.changeDrawableColor(@DrawableRes drawableRes: Int, @ColorInt color: Int): Drawable? {
    val drawable = runCatching { ContextCompat.getDrawable(this, drawableRes) }.getOrNull() ?: return null
    return drawable.mutate().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
}

fun Toolbar.setSubTitleWithTypeface(@StringRes resId: Int) {
    subtitle = context.getString(resId)
}

/** Kotlin form of [FileExtensionsKt.rename]; a null file is not renamed. */
fun File?.rename(newName: String): Boolean = this != null && FileExtensionsKt.rename(this, newName)

/** Kotlin form of [NumberExtensionsKt.toDp]: dp to whole pixels. */
fun Int.toDp(): Int = NumberExtensionsKt.toDp(this)

fun Float.toDp(): Int = NumberExtensionsKt.toDp(this)
