// Stand-in for a class of the chat SDK's chat screen (not served), named as the SDK's listener
// classes call it; it runs the body that the SDK's Kotlin file named below holds.
package com.zoho.livechat.android.modules.messages.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The scroll steps of SmoothLandingScroll.kt. */
public final class ChatFragment$doSmoothLandingScroll$1 {
    private ChatFragment$doSmoothLandingScroll$1() {
    }

    public static void smoothScrollThenAwaitMessage(int distance, RecyclerView view, boolean isScrollTowardsUp, LinearLayoutManager manager, int targetPosition, Function0<Unit> onMessageReached) {
        SmoothLandingScrollKt.smoothScrollThenAwaitMessage(distance, view, isScrollTowardsUp, manager, targetPosition, onMessageReached);
    }

    public static void scrollReverseThenPost(int distance, RecyclerView view, boolean isScrollTowardsUp, LinearLayoutManager manager, int targetPosition, Function0<Unit> onMessageReached) {
        SmoothLandingScrollKt.scrollReverseThenPost(distance, view, isScrollTowardsUp, manager, targetPosition, onMessageReached);
    }

    public static void smoothScrollStepAwaitMessage(int distance, RecyclerView view, boolean isScrollTowardsUp, LinearLayoutManager manager, int targetPosition, Function0<Unit> onMessageReached) {
        SmoothLandingScrollKt.smoothScrollStepAwaitMessage(distance, view, isScrollTowardsUp, manager, targetPosition, onMessageReached);
    }
}
