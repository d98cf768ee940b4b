package com.almedex.ceptesok.view.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports to a listener the item positions that come into the visible range, once per appearance,
 * or only once overall when oneTimeSight is set. A check runs 250 ms after construction and again
 * after each visibility change that leaves the view visible. setItemSeenListener also registers an
 * AnalyticsScrollListener built on this view. State is kept in seenItems (positions now on
 * screen), seenOnceItems (positions that have left the screen) and the last checked range.
 * Detaching and any visibility change reset all of it.
 */
class AnalyticsRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    interface ItemSeenListener {
        fun onItemSeen(position: Int)
    }

    private var itemSeenListener: ItemSeenListener? = null
    var trackingEnabled: Boolean = false
    var oneTimeSight: Boolean = false
    var loadingShimmerEffect: Boolean = false

    private var scheduledCheck: Runnable? = null
    /**
     * Maps each position now counted as on screen to true; an entry is removed once its item
     * leaves the range.
     */
    private var seenItems: Map<Int, Boolean> = emptyMap()
    /**
     * Filled only while oneTimeSight is set, with positions that were seen and then left the
     * screen, to suppress repeat reports.
     */
    private var seenOnceItems: HashSet<Int> = hashSetOf()
    /**
     * With an empty list both finders return -1, which equals these reset values, so the check
     * returns early.
     */
    private var firstVisiblePosition: Int = -1
    private var lastVisiblePosition: Int = -1
    private val scrollListener = AnalyticsScrollListener(this)
    private val handler: Handler? = Handler(Looper.getMainLooper())

    init {
        scheduleVisibilityCheck()
    }

    fun scheduleVisibilityCheck() {
        val check = Runnable {
            reportVisibleItems()
        }
        scheduledCheck = check
        // Runs once after 250 ms; the runnable does not reschedule itself.
        handler?.postDelayed(check, 250L)
    }

    fun reportVisibleItems() {
        // An early return here leaves the stored range unchanged, so a later check over the same
        // range still reports.
        if (!trackingEnabled) return
        if (loadingShimmerEffect) return

        // GridLayoutManager extends LinearLayoutManager, so the first branch already takes grids;
        // a layout manager of one of these kinds must be set.
        val manager = if (layoutManager is LinearLayoutManager) {
            layoutManager as LinearLayoutManager
        } else {
            layoutManager as GridLayoutManager
        }
        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()

        if (firstVisiblePosition == firstVisible && lastVisiblePosition == lastVisible) {
            return
        }

        // Example: previously 3..7, now 5..9: positions 3 and 4 are dropped (and remembered when
        // oneTimeSight), 8 and 9 are reported, 5 to 7 are not reported again.
        seenItems.filter { (position, seen) ->
            seen && (position < firstVisible || position > lastVisible)
        }.forEach { (position, _) ->
            if (oneTimeSight) {
                seenOnceItems.add(position)
            }
            seenItems -= position
        }

        // maxOf guards against a first position of -1; a last position of -1 makes the range
        // empty.
        for (position in maxOf(firstVisible, 0)..lastVisible) {
            if (seenItems[position] != true) {
                seenItems += position to true
                if (oneTimeSight) {
                    if (!seenOnceItems.contains(position)) {
                        itemSeenListener?.onItemSeen(position)
                    }
                } else {
                    itemSeenListener?.onItemSeen(position)
                }
            }
        }

        firstVisiblePosition = firstVisible
        lastVisiblePosition = lastVisible
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing state means items on screen are reported again after re-attaching.
        seenItems = emptyMap()
        seenOnceItems = hashSetOf()
        firstVisiblePosition = -1
        lastVisiblePosition = -1
        handler?.removeCallbacks(scheduledCheck ?: return)
    }

    /**
     * This also fires when an ancestor's visibility changes, and every such change clears state,
     * so items are reported afresh when shown again.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        seenItems = emptyMap()
        seenOnceItems = hashSetOf()
        firstVisiblePosition = -1
        lastVisiblePosition = -1
        scheduledCheck?.let { handler?.removeCallbacks(it) }
        if (visibility == VISIBLE) {
            scheduleVisibilityCheck()
        }
    }

    fun setItemSeenListener(listener: ItemSeenListener) {
        itemSeenListener = listener
        addOnScrollListener(scrollListener)
    }
}
