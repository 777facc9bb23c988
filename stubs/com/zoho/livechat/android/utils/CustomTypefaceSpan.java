// Stand-in for the chat SDK's typeface span (not served).
package com.zoho.livechat.android.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (typeface != null) paint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        if (typeface != null) paint.setTypeface(typeface);
    }
}
