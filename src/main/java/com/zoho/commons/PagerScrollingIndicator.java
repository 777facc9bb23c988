/*
 * Draws dotCount circles in one centred row, the one at currentPosition opaque and the others
 * faint. Both setters clamp their input and ask for a redraw; setDotCount also asks for a new
 * layout, since onMeasure sizes the width from the count.
 */
package com.zoho.commons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a paged image list (the single-product card); the current page's dot is filled.
 */
public class PagerScrollingIndicator extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;
    private int dotCount;
    private int currentPosition;

    public PagerScrollingIndicator(Context context) {
        this(context, null);
    }

    public PagerScrollingIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerScrollingIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 3 * density;
        dotSpacing = 10 * density;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = Math.max(0, dotCount);
        // Keeps the position inside the new count: dropping from 5 dots to 3 with position 4 moves
        // it to 2, and a count of 0 moves it to 0.
        currentPosition = Math.min(currentPosition, Math.max(0, this.dotCount - 1));
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        // With no dots the inner min gives -1 and the outer max turns it into 0.
        currentPosition = Math.max(0, Math.min(position, dotCount - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 (radius 6, spacing 20) four dots need 3 * 20 + 12 = 72 px plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, dotCount - 1) * dotSpacing + 2 * dotRadius);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * dotRadius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = Math.max(0, dotCount - 1) * dotSpacing;
        // total is the span between the first and last centres, so halving the leftover width
        // centres the row.
        float startX = (getWidth() - total) / 2;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < dotCount; i++) {
            dotPaint.setColor(i == currentPosition ? 0xFF555555 : 0x55555555);
            canvas.drawCircle(startX + i * dotSpacing, centerY, dotRadius, dotPaint);
        }
    }
}
