/*
 * Runs one step of a RecyclerView smooth scroll when posted, passing every value captured at
 * construction to one of three Kotlin file-level helpers chosen by kind. All three helpers take
 * the same six arguments in the same order. Only the chosen helper changes between kinds, and the
 * values themselves are fixed when the instance is built.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmoothScrollRunnable implements Runnable {
    public final int kind;
    /**
     * The scroll distance is passed to the helper unchanged, and its unit and sign are interpreted
     * there.
     */
    public final int distance;
    public final RecyclerView view;
    public final boolean isScrollTowardsUp;
    public final LinearLayoutManager layoutManager;
    public final int targetPosition;
    /**
     * The callback is passed through to the helper, which decides when to invoke it.
     */
    public final Function0<Unit> onMessageReached;

    /**
     * The kind comes last and is never passed to a helper; it only selects which helper runs.
     */
    public SmoothScrollRunnable(int distance, RecyclerView view, boolean isScrollTowardsUp, LinearLayoutManager layoutManager, int targetPosition, Function0<Unit> onMessageReached, int kind) {
        this.kind = kind;
        this.distance = distance;
        this.view = view;
        this.isScrollTowardsUp = isScrollTowardsUp;
        this.layoutManager = layoutManager;
        this.targetPosition = targetPosition;
        this.onMessageReached = onMessageReached;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 have their own helpers, and every other value, negatives included, reaches
        // smoothScrollStepAwaitMessage.
        switch (this.kind) {
            case 0 -> {
                SmoothLandingScrollKt.smoothScrollThenAwaitMessage(this.distance, this.view, this.isScrollTowardsUp, this.layoutManager, this.targetPosition, this.onMessageReached);
            }
            case 1 -> {
                SmoothLandingScrollKt.scrollReverseThenPost(this.distance, this.view, this.isScrollTowardsUp, this.layoutManager, this.targetPosition, this.onMessageReached);
            }
            default -> {
                SmoothLandingScrollKt.smoothScrollStepAwaitMessage(this.distance, this.view, this.isScrollTowardsUp, this.layoutManager, this.targetPosition, this.onMessageReached);
            }
        }
    }
}
