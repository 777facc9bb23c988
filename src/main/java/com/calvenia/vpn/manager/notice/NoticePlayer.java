/*
 * Both the constructor and onAttachedToWindow pass NoticesManager's cached notices to setNotices,
 * and later lists arrive through onNotices. setNotices filters the list, resets the position and
 * starts showNotice. While the view is attached and has two or more notices, showNotice keeps one
 * single-shot timer in pendingTask; each tick advances index and calls showNotice again, which
 * arms the next timer. Detaching unregisters from the event bus and disposes the timer, and the
 * next attach restarts the cycle.
 */
package com.calvenia.vpn.manager.notice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvenia.datacenter.http.modules.base.hall.beans.NoticesBean;
import com.jsvpn.fast.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.auth.EventBusHolder;
import datamanager.NoticesManager;
import dialog.AlertDialogBuilder;
import events.HomeEventListener;
import events.NoticesEvent;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The home notice bar: shows the notices of NoticesManager one at a time, each title scrolling
 * across the bar, and moves to the next one every few seconds. A tap shows the whole notice. With
 * no notices the bar is gone; the listener is told whenever it is shown or hidden.
 */
public final class NoticePlayer extends FrameLayout {

    private static final long SWITCH_INTERVAL_MS = 5000L;

    /**
     * The timer to the next notice, or null (cleared when it ends).
     */
    public Disposable pendingTask;

    private final TextView textView;
    /**
     * Holds only non-null notices whose titleOf is non-empty; index points into it and is reset to
     * 0 whenever the list is replaced.
     */
    private final List<NoticesBean.NoticeBean> notices = new ArrayList<>();
    private int index;
    private HomeEventListener listener;

    public NoticePlayer(Context context) {
        this(context, null);
    }

    public NoticePlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 scrolls the title without end.
        textView.setMarqueeRepeatLimit(-1);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.uikit_color_main_text));
        // Converts 12 dp to pixels; at a density of 2.0 this gives 24 px on each side.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> showCurrent());
        // The bar starts in the state of the notices already loaded, so the views below it are
        // placed right from the first layout.
        if (!isInEditMode()) {
            // The listener is still null here, so this first visibility change is not reported.
            setNotices(NoticesManager.getInstance().notices);
        }
    }

    public void setListener(HomeEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        // This registration is paired with the unregister in onDetachedFromWindow.
        EventBusHolder.getInstance().getEventBus().register(this);
        // This is applied again on attach because the constructor ran while detached, so
        // showNotice set no timer then, and detaching disposed any running timer.
        setNotices(NoticesManager.getInstance().notices);
        // Any NoticesEvent that follows replaces the shown list through onNotices.
        NoticesManager.getInstance().load();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }
        EventBusHolder.getInstance().getEventBus().unregister(this);
        // Disposing the timer stops it from advancing a view that is no longer shown.
        stopTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotices(NoticesEvent event) {
        setNotices(event.notices);
    }

    private void setNotices(NoticesBean bean) {
        notices.clear();
        if (bean != null && bean.getNotices() != null) {
            for (NoticesBean.NoticeBean notice : bean.getNotices()) {
                if (notice != null && !TextUtils.isEmpty(titleOf(notice))) {
                    notices.add(notice);
                }
            }
        }
        // The old timer is disposed before showNotice arms a new one, so at most one timer runs at
        // a time.
        index = 0;
        stopTimer();
        int visibility = notices.isEmpty() ? View.GONE : View.VISIBLE;
        if (!notices.isEmpty()) {
            showNotice();
        }
        // The listener is called only when the visibility really changes; a null bean or list
        // leaves the bar GONE.
        if (getVisibility() != visibility) {
            setVisibility(visibility);
            if (listener != null) {
                listener.onVisibilityChanged(visibility);
            }
        }
    }

    private void showNotice() {
        textView.setText(titleOf(notices.get(index)));
        // Marquee scrolling runs only while the text view is selected.
        textView.setSelected(true);
        // With a single notice the title only scrolls and no switch is scheduled.
        if (notices.size() > 1 && isAttachedToWindow()) {
            pendingTask = Single.timer(SWITCH_INTERVAL_MS, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        // The finished timer is cleared first, so the showNotice below can store
                        // its own.
                        pendingTask = null;
                        // With 3 notices and index 2, (2 + 1) % 3 gives 0, which wraps back to the
                        // first notice.
                        index = (index + 1) % notices.size();
                        showNotice();
                    }, error -> pendingTask = null);
        }
    }

    private void stopTimer() {
        // The local copy lets the dispose run on a stable value while pendingTask is cleared.
        Disposable task = pendingTask;
        if (task != null) {
            task.dispose();
            pendingTask = null;
        }
    }

    private void showCurrent() {
        if (notices.isEmpty()) {
            return;
        }
        NoticesBean.NoticeBean notice = notices.get(index);
        AlertDialogBuilder dialog = new AlertDialogBuilder(getContext());
        dialog.setTitle(notice.getTitle());
        // A notice without content shows its title as the body instead.
        dialog.setContent(TextUtils.isEmpty(notice.getContent()) ? notice.getTitle() : notice.getContent());
        dialog.setSingleButton();
        dialog.show();
    }

    private static String titleOf(NoticesBean.NoticeBean notice) {
        // A notice with no title is shown by its content.
        return TextUtils.isEmpty(notice.getTitle()) ? notice.getContent() : notice.getTitle();
    }
}
