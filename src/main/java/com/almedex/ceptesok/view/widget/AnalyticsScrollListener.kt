/*
 * Forwards every scroll event from a RecyclerView to the given AnalyticsRecyclerView, which is
 * asked each time to report the items now visible.
 */
package com.almedex.ceptesok.view.widget

import androidx.recyclerview.widget.RecyclerView

internal class AnalyticsScrollListener(private val analyticsView: AnalyticsRecyclerView) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        analyticsView.reportVisibleItems()
    }
}
