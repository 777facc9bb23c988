package com.zoho.livechat.android.modules.messages.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures scroll arguments so a scroll step can be posted now and run later. All kinds receive
 * the same six values in the same order; only the target handler differs.
 */
public final class SmoothScrollRunnable implements Runnable {
    public final int kind;
    public final int position;
    public final RecyclerView view;
    public final boolean smooth;
    public final LinearLayoutManager layoutManager;
    public final int offset;
    public final Function0<Unit> scroller;

    public SmoothScrollRunnable(int position, RecyclerView view, boolean smooth, LinearLayoutManager layoutManager, int offset, Function0<Unit> scroller, int kind) {
        this.kind = kind;
        this.position = position;
        this.view = view;
        this.smooth = smooth;
        this.layoutManager = layoutManager;
        this.offset = offset;
        this.scroller = scroller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                ChatFragment$doSmoothLandingScroll$1.smoothScrollThenAwaitMessage(this.position, this.view, this.smooth, this.layoutManager, this.offset, this.scroller);
            }
            case 1 -> {
                ChatFragment$doSmoothLandingScroll$1.scrollReverseThenPost(this.position, this.view, this.smooth, this.layoutManager, this.offset, this.scroller);
            }
            // Every kind other than 0 and 1 lands here.
            default -> {
                ChatFragment$doSmoothLandingScroll$1.smoothScrollStepAwaitMessage(this.position, this.view, this.smooth, this.layoutManager, this.offset, this.scroller);
            }
        }
    }
}
