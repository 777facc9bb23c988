package com.calvenia.uikit.view.countdowntext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jsvpn.fast.R;

/**
 * The "send code" text button. startCountdown disables it and shows the seconds left until a new
 * code may be requested (60); at zero its own text and the button come back.
 */
public class CountdownTextView extends AppCompatTextView {

    public static final int DEFAULT_SECONDS = 60;

    public int seconds = DEFAULT_SECONDS;
    private int remaining;
    private CharSequence idleText;
    private final Runnable tick = this::tick;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether a countdown is running. */
    public boolean isCounting() {
        return remaining > 0;
    }

    public void startCountdown() {
        if (remaining > 0) {
            removeCallbacks(tick);
        } else {
            idleText = getText();
        }
        remaining = seconds;
        setEnabled(false);
        show();
        postDelayed(tick, 1000);
    }

    /** Ends a running countdown at once. */
    public void stopCountdown() {
        if (remaining <= 0) {
            return;
        }
        removeCallbacks(tick);
        remaining = 0;
        setText(idleText);
        setEnabled(true);
    }

    private void tick() {
        remaining--;
        if (remaining <= 0) {
            remaining = 1;
            stopCountdown();
            return;
        }
        show();
        postDelayed(tick, 1000);
    }

    private void show() {
        setText(getContext().getString(R.string.uikit_countdown_seconds, remaining));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
