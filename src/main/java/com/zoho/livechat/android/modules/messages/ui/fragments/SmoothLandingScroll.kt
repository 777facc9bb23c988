/*
 * Scrolls a RecyclerView to a target item so that it lands with a short smooth motion instead of a
 * long animated run, then reports arrival through an optional callback. A target already partly on
 * screen is smooth-scrolled to directly. Otherwise the list first jumps a quarter of the display
 * height toward the target and checks again. If the target is still far, the list snaps to it,
 * optionally shifts by an offset, backs off half a screen against the direction of travel, and
 * smooth-scrolls the same distance back in. Each stage is posted so it sees the layout left by the
 * stage before.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.livechat.android.config.DeviceConfig
import com.zoho.salesiqembed.ktx.toIntOrZero

fun doSmoothLandingScroll(
    view: RecyclerView,
    targetPosition: Int,
    isScrollTowardsUp: Boolean,
    onMessageReached: (() -> Unit)? = null,
    offset: Int? = null
) {
    // Visible-position lookups need a LinearLayoutManager, so any other manager fails fast with
    // IllegalStateException.
    val layoutManager = view.layoutManager as? LinearLayoutManager
        ?: throw IllegalStateException("Need to be used with a LinearLayoutManager or subclass of it")

    // px is half the display height, so 2400 gives 1200. It is both the back-off and smooth-scroll
    // distance, and px / 2 is the probe jump.
    val halfHeight = .5 * DeviceConfig.getFullDisplayHeight()
    val px = halfHeight.toIntOrZero()

    // These are var because the posted block re-reads them after the probe jump.
    var position = layoutManager.findFirstVisibleItemPosition()
    var lastPosition = layoutManager.findLastVisibleItemPosition()

    when {
        // A target already fully on screen gives no scroll event, so it is reached at once.
        layoutManager.findFirstCompletelyVisibleItemPosition() <= targetPosition &&
            targetPosition <= layoutManager.findLastCompletelyVisibleItemPosition() -> onMessageReached?.invoke()
        // For a partly visible target, a plain smooth scroll is enough, and the listener fires on
        // the first scroll event that still finds the target in the visible range.
        position <= targetPosition && targetPosition <= lastPosition -> {
            view.smoothScrollToPosition(targetPosition)
            addMessageReachedListener(view, layoutManager, targetPosition, onMessageReached)
        }
        else -> {
            // For an off-screen target, jump a quarter display (600 when px is 1200) toward it,
            // with negative dy meaning up, to probe whether it is near.
            view.scrollBy(0, (if (isScrollTowardsUp) -px else px) / 2)

            // Posting waits for the jump to be laid out, so the re-read positions reflect it.
            view.post {
                position = layoutManager.findFirstVisibleItemPosition()
                lastPosition = layoutManager.findLastVisibleItemPosition()

                when {
                    position <= targetPosition && targetPosition <= lastPosition -> {
                        // The target was near, so undo the probe jump and smooth-scroll to the
                        // target in the next frame.
                        view.scrollBy(0, (if (isScrollTowardsUp) px else -px) / 2)
                        view.post {
                            view.smoothScrollToPosition(targetPosition)
                            addMessageReachedListener(view, layoutManager, targetPosition, onMessageReached)
                        }
                    }

                    else -> {
                        // The target is still far, so snap straight to it without animation; the
                        // next post sees it laid out.
                        layoutManager.scrollToPosition(targetPosition)
                        view.post {
                            if (offset != null) {
                                // The offset moves further in the direction of travel, so 80 going
                                // up scrolls by -80.
                                val heightToAdd = if (isScrollTowardsUp) -offset else offset
                                view.scrollBy(0, heightToAdd)
                                view.post {
                                    scrollReverseThenPost(
                                        px,
                                        view,
                                        isScrollTowardsUp,
                                        layoutManager,
                                        targetPosition,
                                        onMessageReached
                                    )
                                }
                            } else {
                                // Back off px against the direction of travel so that the
                                // following smooth scroll of px brings the target back into view.
                                performReverseScroll(view, isScrollTowardsUp, px)
                                view.post {
                                    smoothScrollThenAwaitMessage(
                                        px,
                                        view,
                                        isScrollTowardsUp,
                                        layoutManager,
                                        targetPosition,
                                        onMessageReached
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * distance is in pixels and isScrollTowardsUp gives the direction. The back-off must
 * be laid out before the smooth scroll starts.
 */
internal fun scrollReverseThenPost(
    distance: Int,
    view: RecyclerView,
    isScrollTowardsUp: Boolean,
    manager: LinearLayoutManager,
    targetPosition: Int,
    onMessageReached: (() -> Unit)? = null
) {
    // This is the same back-off as the path without an offset, applied after the offset shift.
    performReverseScroll(view, isScrollTowardsUp, distance)

    view.post {
        smoothScrollStepAwaitMessage(
            distance,
            view,
            isScrollTowardsUp,
            manager,
            targetPosition,
            onMessageReached
        )
    }
}

internal fun smoothScrollThenAwaitMessage(
    distance: Int,
    view: RecyclerView,
    isScrollTowardsUp: Boolean,
    manager: LinearLayoutManager,
    targetPosition: Int,
    onMessageReached: (() -> Unit)? = null
) {
    // Animates px in the direction of travel, undoing the back-off, then waits for the target.
    performSmoothScroll(view, isScrollTowardsUp, distance)
    addMessageReachedListener(view, manager, targetPosition, onMessageReached)
}

/**
 * Performs the same steps as smoothScrollThenAwaitMessage; it is reached through
 * scrollReverseThenPost.
 */
internal fun smoothScrollStepAwaitMessage(
    distance: Int,
    view: RecyclerView,
    isScrollTowardsUp: Boolean,
    manager: LinearLayoutManager,
    targetPosition: Int,
    onMessageReached: (() -> Unit)? = null) {
    performSmoothScroll(view, isScrollTowardsUp, distance)
    addMessageReachedListener(view, manager, targetPosition, onMessageReached)
}

private fun performSmoothScroll(view: RecyclerView, isScrollTowardsUp: Boolean, distance: Int) {
    // A negative dy moves the content toward earlier items, which is up.
    view.smoothScrollBy(0, if (isScrollTowardsUp) -distance else distance)
}

private fun performReverseScroll(view: RecyclerView, isScrollTowardsUp: Boolean, distance: Int) {
    // Uses the opposite sign to performSmoothScroll and is instant rather than animated.
    view.scrollBy(0, if (isScrollTowardsUp) distance else -distance)
}

// Invokes the callback once the target item becomes visible, then stops listening.
private fun addMessageReachedListener(
    view: RecyclerView,
    layoutManager: LinearLayoutManager,
    targetPosition: Int,
    onMessageReached: (() -> Unit)? = null
) {
    // Each call adds a new listener, which is removed only once the target enters the visible
    // range.
    view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val newPosition = layoutManager.findFirstVisibleItemPosition()
            val newLastPosition = layoutManager.findLastVisibleItemPosition()

            if (newPosition <= targetPosition && targetPosition <= newLastPosition) {
                // Removing the listener before the callback keeps the callback from firing again
                // on later scrolls.
                recyclerView.removeOnScrollListener(this)
                onMessageReached?.invoke()
            }
        }
    })
}
