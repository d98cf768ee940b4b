/*
 * Tracks which adapter positions come into view in this list and reports each newly visible
 * position, plus every change of the visible range, to one listener. checkVisibleItems compares
 * the layout manager's first and last visible positions with the stored range. When the range
 * differs, it drops positions that left view from seenItems, recording them in oneTimeSeenItems
 * when oneTimeSight is on, then marks and reports the positions now in range. Detaching or any
 * visibility change clears all tracking state and removes the pending poll, and becoming visible
 * posts a new one.
 */
package g2m.view.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.PollRunnable
import viewsupport.ItemSeenScrollListener

class G2MAnalyticsRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private var itemSeenListener: ItemSeenListener? = null
    var trackingEnabled = false
    var oneTimeSight = false
    var loadingShimmerEffect = false
    /**
     * Positions currently counted as in view; a position is removed once it leaves the range, so
     * scrolling it back in reports it again unless oneTimeSight blocks it.
     */
    private var seenItems = mapOf<Int,Boolean>()
    /**
     * Positions that left view while oneTimeSight was on; these are not reported again until the
     * state is reset.
     */
    private var oneTimeSeenItems = hashSetOf<Int>()
    private val scrollListener = ItemSeenScrollListener(this)

    /**
     * -1 means no range is recorded yet, so the first check that finds a range always reports it.
     */
    private var firstVisiblePosition: Int = -1
    private var lastVisiblePosition: Int = -1
    private var pollRunnable: PollRunnable? = null
    private val handler: Handler? = Handler(Looper.getMainLooper())

    init {
        scheduleCheck()
    }

    /**
     * Called from init, so a poll is already posted on the main looper, 250 ms out, when the view
     * is constructed.
     */
    fun scheduleCheck() {
        pollRunnable = PollRunnable(9, this)
        pollRunnable?.let {
            handler?.postDelayed(it, 250L)
        }
    }

    fun checkVisibleItems() {
        if (!trackingEnabled || loadingShimmerEffect) {
            return
        }

        // GridLayoutManager extends LinearLayoutManager, so grid layouts also take the first
        // branch.
        val layoutManager = if (layoutManager is LinearLayoutManager) {
            layoutManager as LinearLayoutManager
        } else {
            layoutManager as GridLayoutManager
        }

        // Both can be RecyclerView.NO_POSITION (-1) when nothing is visible.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        // Example: the stored range is 3..7 and the new range is 5..9, so 3 and 4 leave seenItems,
        // 8 and 9 are reported, and 5..7 stay silent.
        if (firstVisiblePosition != first || lastVisiblePosition != last) {
            /* report seen items */

            val itemsOutOfView = mutableMapOf<Int, Boolean>()

            /* collect previously seen items that are found to be invisible right now */
            seenItems.forEach { (pos, seen) ->
                if (seen && (pos < first || pos > last)) {
                    itemsOutOfView[pos] = seen
                }
            }

            // seenItems is an immutable map, so each removal builds and reassigns a new map.
            itemsOutOfView.forEach { (key, _) ->
                if (oneTimeSight) {
                    oneTimeSeenItems.add(key)
                }
                seenItems = seenItems - key
            }

            /* currently hanging around or previously not seen items that just came into view */
            (maxOf(first, 0)..last).forEachIndexed { index, pos ->
                if (seenItems[pos] != true) {
                    seenItems = seenItems + (pos to true)
                    // Even when reporting is suppressed, the position still enters seenItems, so
                    // it is not rechecked while it stays in view.
                    if (oneTimeSight) {
                        if (!oneTimeSeenItems.contains(pos)) {
                            itemSeenListener?.onItemSeen(pos)
                        }
                    } else {
                        itemSeenListener?.onItemSeen(pos)
                    }
                }
            }

            firstVisiblePosition = first
            lastVisiblePosition = last

            /* notify scrolling/view-range changed listener */
            itemSeenListener?.onVisibleRangeChanged(first, last)
        }
    }

    /**
     * Sets the listener notified about seen items.
     * @param listener ItemSeenListener
     */
    fun setItemSeenListener(listener: ItemSeenListener) {
        // Removing the listener first keeps repeated calls from registering the same scroll
        // listener twice.
        removeOnScrollListener(scrollListener)
        itemSeenListener = listener
        addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the state and resetting the range to -1 makes the next check after reattaching
        // report every visible item again.
        seenItems = emptyMap()
        oneTimeSeenItems = hashSetOf()
        firstVisiblePosition = -1
        lastVisiblePosition = -1
        pollRunnable?.let {
            handler?.removeCallbacks(it)
        }
    }

    /**
     * This runs for every change, including to VISIBLE, so the list starts fresh each time it is
     * shown.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        seenItems = emptyMap()
        oneTimeSeenItems = hashSetOf()
        firstVisiblePosition = -1
        lastVisiblePosition = -1
        pollRunnable?.let {
            handler?.removeCallbacks(it)
        }
        if (visibility == View.VISIBLE) {
            scheduleCheck()
        }
    }

    interface ItemSeenListener {
        fun onItemSeen(position: Int)
        fun onVisibleRangeChanged(firstVisibleItem: Int, lastVisibleItem: Int)
    }

    companion object {
        internal const val defaultState = 0
    }
}
