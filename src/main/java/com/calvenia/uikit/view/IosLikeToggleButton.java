package com.calvenia.uikit.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jsvpn.fast.R;

import connection.ToggleListener;

/**
 * A two-position switch drawn as a rounded track with a round thumb. A tap moves the thumb to the
 * other side and tells the listener; moveToLeft/moveToRight move it from code without telling it.
 */
public class IosLikeToggleButton extends View {

    private static final long ANIMATION_DURATION = 200L;

    /**
     * True while the thumb is (or is moving to) the right side.
     */
    public boolean right;

    private ToggleListener toggleListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int offColor;
    private final int onColor;
    private final int thumbColor;
    /**
     * Thumb position from 0 (left) to 1 (right).
     */
    private float position;
    private ValueAnimator animator;

    public IosLikeToggleButton(Context context) {
        this(context, null);
    }

    public IosLikeToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IosLikeToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        offColor = ContextCompat.getColor(context, R.color.uikit_color_divider);
        onColor = ContextCompat.getColor(context, R.color.uikit_color_primary);
        thumbColor = ContextCompat.getColor(context, R.color.uikit_color_white);
        setClickable(true);
    }

    public void setToggleChangedListener(ToggleListener listener) {
        this.toggleListener = listener;
    }

    public void moveToLeft(boolean anim) {
        right = false;
        moveTo(0f, anim);
    }

    public void moveToRight(boolean anim) {
        right = true;
        moveTo(1f, anim);
    }

    /** Shows the switch on (the right side), without telling the listener. */
    public void setOn(boolean anim) {
        moveToRight(anim);
    }

    /** Shows the switch off (the left side), without telling the listener. */
    public void setOff(boolean anim) {
        moveToLeft(anim);
    }

    @Override
    public boolean performClick() {
        // The side is changed before the listener runs, so it sees the new one and may move the
        // thumb back.
        if (right) {
            moveToLeft(true);
        } else {
            moveToRight(true);
        }
        if (toggleListener != null) {
            toggleListener.onToggleChanged(this, right);
        }
        return super.performClick();
    }

    private void moveTo(float target, boolean anim) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!anim || !isAttachedToWindow()) {
            position = target;
            invalidate();
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(position, target);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator = valueAnimator;
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
            position = right ? 1f : 0f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = height / 2f;
        track.set(left, top, left + width, top + height);
        paint.setColor(blend(offColor, onColor, position));
        canvas.drawRoundRect(track, radius, radius, paint);

        float inset = height * 0.1f;
        float thumbRadius = radius - inset;
        float cx = left + radius + (width - 2 * radius) * position;
        paint.setColor(thumbColor);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (((from >>> 24) & 0xff) + ((((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction));
        int r = (int) (((from >> 16) & 0xff) + ((((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction));
        int g = (int) (((from >> 8) & 0xff) + ((((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction));
        int b = (int) ((from & 0xff) + (((to & 0xff) - (from & 0xff)) * fraction));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
