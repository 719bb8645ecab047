/*
 * Builds a RecyclerView scroll listener that decides whether the tooltip on the general search
 * item should be shown or hidden, based on where that item sits in the visible range. The caller's
 * callbacks do the showing, delaying and cancelling. This code only picks which callbacks to run
 * on each scroll event.
 */
package com.mirarel.features.searchfilter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filter.filteradapter.FilterElementKey

fun FilterAdapter.scrollListener(
    removeMessages: () -> Unit,
    showGeneralSearchTipWithDelay: (Int) -> Unit,
    showGeneralSearchTip: (Int) -> Unit,
    hideGeneralSearchTip: () -> Unit
) = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val generalIndex = getPositionForScroll(FilterElementKey.GENERAL_SEARCH)
            val start = layoutManager.findFirstVisibleItemPosition()
            val end = layoutManager.findLastVisibleItemPosition()
            // Midpoint of the visible rows: with start 2 and end 9 it is 5, so the tip is offered
            // only when the general item index is below that, such as 3.
            val center = (start + end) / 2
            // During animation, pending messages are cleared first so that the delayed show below
            // replaces any earlier one.
            if (recyclerView.isAnimating) {
                removeMessages()
            }
            // An index before the first visible row also passes this check, but the range check
            // below then hides the tip and cancels messages in the same pass.
            if (generalIndex < center) {
                if (recyclerView.isAnimating) {
                    showGeneralSearchTipWithDelay(generalIndex)
                } else {
                    showGeneralSearchTip(generalIndex)
                }
            }

            // The general search item left the visible range
            if (generalIndex !in start..end) {
                hideGeneralSearchTip()
                removeMessages()
            }
        }
    }
}
